/*
 * Wraps the platform's default X509 trust manager, built either from the system store or from a
 * key store supplied asynchronously, and exposes a TLS socket factory that routes certificate
 * checks back through this object. Construction can block, because when the `CertificateStore` is
 * enabled it waits on two futures of its `SessionClient` before the factory is initialised. Both
 * `checkClientTrusted` and `checkServerTrusted` pass their arguments to the wrapped `delegate`.
 */
package net.ralmero

import android.net.http.X509TrustManagerExtensions
import app.concurrent.SessionClient
import security.CertificateStore
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

open class SystemTrustManager(list: CertificateStore) : X509TrustManager {
    /**
     * After the constructor finishes, this is non-null, because every failing path throws instead
     * of assigning.
     */
    private val delegate: X509TrustManager?
    var trustManagers: Array<TrustManager>? = null
        private set

    val socketFactory: SSLSocketFactory

    override fun getAcceptedIssuers(): Array<X509Certificate>? =
        if (this.delegate != null) this.delegate.acceptedIssuers else null

    init {
        var trustManager =
            null as X509TrustManager?
        try {
            val trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            var keyStore =
                null as KeyStore?
            if (list.enabled) {
                val client = list.sessionClient as SessionClient
                client.sessionFuture.get()
                keyStore = client.storeFuture.get()
            }
            trustManagerFactory.init(keyStore)
            this.trustManagers = trustManagerFactory.trustManagers
            val trustManagers: Array<TrustManager> = this.trustManagers!!
            // Exactly one `X509TrustManager` is accepted; the `IllegalStateException` thrown
            // otherwise is not caught below.
            if (trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
                trustManager = trustManagers[0] as X509TrustManager
            } else {
                throw IllegalStateException("Unexpected default trust managers:" + trustManagers.contentToString())
            }
        } catch (e: GeneralSecurityException) {
            // Algorithm and key store failures become an `AssertionError` without the original
            // cause.
            throw AssertionError()
        }

        this.delegate = trustManager
        // Constructed only for its argument check; the instance is not kept
        X509TrustManagerExtensions(trustManager)
        try {
            val sslContext = SSLContext.getInstance("TLS")
            // This object, not `delegate`, is given to the context, so overrides in subclasses
            // also apply to sockets from `socketFactory`. A cache size of 0 means no limit in
            // JSSE, and the timeout is 900 seconds.
            sslContext.init(null, arrayOf<TrustManager>(this), null)
            sslContext.clientSessionContext.setSessionCacheSize(0)
            sslContext.clientSessionContext.setSessionTimeout(900)
            this.socketFactory = sslContext.getSocketFactory()
        } catch (e: Exception) {
            // Any setup failure becomes an `AssertionError` that carries the cause.
            throw AssertionError(e)
        }
        this.delegate?.let { X509TrustManagerExtensions(it) }
    }

    @Throws(CertificateException::class)
    override fun checkClientTrusted(
        chain: Array<X509Certificate>?,
        authType: String?,
    ) {
        this.delegate?.checkClientTrusted(chain, authType)
    }

    @Throws(CertificateException::class)
    override fun checkServerTrusted(chain: Array<X509Certificate>?, authType: String?) {
        this.delegate?.checkServerTrusted(chain, authType)
    }
}
