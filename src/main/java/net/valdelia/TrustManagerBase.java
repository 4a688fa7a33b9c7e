package net.valdelia;

import java.security.GeneralSecurityException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Base of the app's own trust managers: verifyLink checks one link of a certificate chain.
 */
public abstract class TrustManagerBase implements X509TrustManager {

    /**
     * Passes when child was issued by parent: child's issuer is parent's subject and child's signature
     * verifies with parent's public key. Otherwise throws CertificateException.
     */
    protected void verifyLink(X509Certificate child, X509Certificate parent) throws CertificateException {
        if (!child.getIssuerX500Principal().equals(parent.getSubjectX500Principal())) {
            throw new CertificateException("Issuer " + child.getIssuerX500Principal()
                    + " is not " + parent.getSubjectX500Principal());
        }
        try {
            child.verify(parent.getPublicKey());
        } catch (GeneralSecurityException e) {
            throw new CertificateException("Signature of " + child.getSubjectX500Principal()
                    + " does not verify with its issuer's key", e);
        }
    }
}
