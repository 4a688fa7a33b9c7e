package security;

/**
 * What a session's trust manager (SystemTrustManager) trusts: when enabled, the key store the
 * session client loads; else the platform's own trust store.
 */
public final class CertificateStore {
    /** The session client whose sessionFuture and storeFuture give the key store. */
    public final Object sessionClient;
    public final boolean enabled;

    public CertificateStore(Object sessionClient, boolean enabled) {
        this.sessionClient = sessionClient;
        this.enabled = enabled;
    }
}
