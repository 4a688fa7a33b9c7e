package oauth.config;

/**
 * One OAuth client of an outside mail service: its client id and secret, redirect URI and scope, as
 * the code and token requests send them. The values come from whoever registers the client; none
 * are held here.
 */
public final class OAuthConfig {

    private final String clientId;
    private final String clientSecret;
    private final String redirectUri;
    private final String scope;

    public OAuthConfig(String clientId, String clientSecret, String redirectUri, String scope) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.redirectUri = redirectUri;
        this.scope = scope;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    /** The client secret, as the Outlook requests name it. */
    public String getSecretId() {
        return clientSecret;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public String getScope() {
        return scope;
    }
}
