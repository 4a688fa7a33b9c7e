package ru.pelraro.auth.webview;

import android.content.res.Resources;

import com.google.api.client.auth.oauth2.BearerToken;
import com.google.api.client.auth.oauth2.Credential;

import ru.pelraro.mailbox.cmd.server.PreferenceHostProvider;

/**
 * An outside mail service's OAuth client as the app's resources give it: a string array of the
 * consent page's path, the token server's path, the client id, the client secret, the redirect URI
 * and the comma-separated scopes. Both paths stand on the service's API host, the one its address
 * request uses, which that request's setting may point elsewhere.
 */
class ServiceOAuthSettings implements OAuthSettings {

    private final PreferenceHostProvider host;
    private final String[] values;

    ServiceOAuthSettings(PreferenceHostProvider host, Resources resources, int arrayId) {
        this.host = host;
        this.values = resources.getStringArray(arrayId);
    }

    @Override
    public Credential.AccessMethod getAccessMethod() {
        return BearerToken.authorizationHeaderAccessMethod();
    }

    @Override
    public String getAuthorizationServerUrl() {
        return host.getUrlBuilder().appendEncodedPath(values[0]).toString();
    }

    @Override
    public String getTokenServerUrl() {
        return host.getUrlBuilder().appendEncodedPath(values[1]).toString();
    }

    @Override
    public String getClientId() {
        return values[2];
    }

    @Override
    public String getClientSecret() {
        return values[3];
    }

    @Override
    public String getRedirectUri() {
        return values[4];
    }

    @Override
    public String getScopes() {
        return values[5];
    }
}
