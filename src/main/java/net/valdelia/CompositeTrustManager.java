/*
 * Combines several X509 trust managers into one: the constructor keeps the X509 ones in the order
 * given, the two checks walk that list and stop at the first manager that accepts, and the issuer
 * list joins what every kept manager accepts. The list is filled only in the constructor and only
 * read afterwards.
 */
package net.valdelia;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Trusts a chain when any of its X509 trust managers does (the system one or a pinned one), tried in the
 * order given; when none does, the first one's refusal is thrown. Trust managers of other kinds are left out.
 */
public final class CompositeTrustManager implements X509TrustManager {
    /**
     * Argument order is kept here, and that order decides which refusal a failed check reports.
     */
    private final List<X509TrustManager> managers = new ArrayList<>();

    public CompositeTrustManager(TrustManager... managers) {
        // Managers of other kinds are dropped without an error, so passing only such managers
        // leaves the list empty and every check then fails.
        for (TrustManager manager : managers) {
            if (manager instanceof X509TrustManager) {
                this.managers.add((X509TrustManager) manager);
            }
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Only the first refusal is kept. For example, with the system manager then a pinned one
        // and both refusing, the system manager's exception is thrown.
        CertificateException first = null;
        for (X509TrustManager manager : managers) {
            try {
                manager.checkClientTrusted(chain, authType);
                // One acceptance is enough, so the managers after it are not asked.
                return;
            } catch (CertificateException e) {
                if (first == null) first = e;
            }
        }
        // This is reached only when no manager accepted; a null first means the list was empty.
        throw first != null ? first : new CertificateException("No trust manager");
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        CertificateException first = null;
        for (X509TrustManager manager : managers) {
            try {
                manager.checkServerTrusted(chain, authType);
                return;
            } catch (CertificateException e) {
                if (first == null) first = e;
            }
        }
        // This follows the same rule as the client check, applied to the server's chain.
        throw first != null ? first : new CertificateException("No trust manager");
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        List<X509Certificate> issuers = new ArrayList<>();
        for (X509TrustManager manager : managers) {
            X509Certificate[] accepted = manager.getAcceptedIssuers();
            // A manager that returns null adds nothing instead of failing the whole list.
            if (accepted != null) {
                issuers.addAll(Arrays.asList(accepted));
            }
        }
        // Issuers accepted by more than one manager appear once for each; with no issuers the
        // result is an empty array.
        return issuers.toArray(new X509Certificate[0]);
    }
}
