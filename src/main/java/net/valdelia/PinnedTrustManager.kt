/*
 * Checks server chains against a set of pinned host names and one pinned certificate read from a
 * stream at construction. `checkServerTrusted` first requires a leaf DNS name that matches the
 * host set. It then checks each chain certificate's validity period, links neighbours with
 * `verifyLink`, and finally links the chain's last certificate to the pinned one. Client checks
 * always throw, and no accepted issuers are reported.
 */
package net.valdelia

import android.annotation.SuppressLint
import java.io.InputStream
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

@SuppressLint("CustomX509TrustManager")
class PinnedTrustManager(stream: InputStream?, pinnedHosts: Collection<String?>) :
    TrustManagerBase() {
    private val pinnedHosts: HashSet<String?> = HashSet<String?>()

    private val pinnedCertificate: X509Certificate

    init {
        // The certificate is parsed once here, so a stream that is not X.509 makes construction
        // throw.
        this.pinnedCertificate =
            CertificateFactory.getInstance("X.509").generateCertificate(stream) as X509Certificate
        // Hosts are copied into a set, so duplicates collapse and later changes to the argument
        // have no effect.
        this.pinnedHosts.addAll(pinnedHosts)
    }

    @Throws(CertificateException::class)
    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        if (chain.isEmpty()) {
            throw CertificateException("Certificate chain is empty")
        }
        val san = getSan(chain[0])
        if (san.isEmpty()) {
            throw CertificateException("Certificate doesn't have a valid SAN record")
        }
        var matchedHost: String? = null
        for (host in san) {
            // Names without a dot or containing `*` are skipped. If `pinnedHosts` is empty,
            // nothing matches and the method throws below.
            if (host.contains(".") && !host.contains("*") && !pinnedHosts.isEmpty()) {
                // `containsAll` of the single-element list is true exactly when the pinned set
                // holds "*", which accepts any dotted name.
                if (pinnedHosts.containsAll(WILDCARD_HOSTS) || pinnedHosts.contains(host)) {
                    matchedHost = host
                    break
                } else {
                    // The suffix starts at the first dot. For example, "api.example.org" gives
                    // ".example.org" and matches "*.example.org", while "a.b.example.org" needs
                    // "*.b.example.org".
                    val suffix = host.substring(host.indexOf("."))
                    if (pinnedHosts.contains("*" + suffix)) {
                        matchedHost = host
                        break
                    }
                }
            }
        }
        if (matchedHost == null) {
            throw CertificateException("Unsupported hosts: $san")
        }

        var childCert: X509Certificate? = null

        // Certificates are taken leaf first, and each one is checked against the current time
        // before `verifyLink(child, parent)` runs for the adjacent pair.
        for (cert in chain) {
            cert.checkValidity()
            if (childCert != null) {
                verifyLink(childCert, cert)
            }
            childCert = cert
        }
        pinnedCertificate.checkValidity()
        // `childCert` is the chain's last certificate; it is non-null because an empty chain was
        // rejected above.
        verifyLink(childCert!!, pinnedCertificate)
    }

    /**
     * Only dNSName entries are kept. A certificate with no SAN extension yields an empty list,
     * which `checkServerTrusted` rejects.
     */
    private fun getSan(certificate: X509Certificate): List<String> {
        val names = certificate.subjectAlternativeNames ?: return emptyList()
        val result = ArrayList<String>()
        for (entry in names) {
            // Type 2 is a dNSName entry
            if (entry[0] as Int == 2) {
                result.add(entry[1] as String)
            }
        }
        return result
    }

    @Throws(CertificateException::class)
    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        throw CertificateException("Unsupported")
    }

    override fun getAcceptedIssuers(): Array<X509Certificate?>? {
        return arrayOfNulls<X509Certificate>(0)
    }

    companion object {
        private val WILDCARD_HOSTS: List<String> = listOf("*")
    }
}
