package ru.pelraro.auth.webview;

import com.google.api.client.auth.oauth2.Credential;

/**
 * One OAuth service's client settings, as {@link OAuthHelper} reads them: the servers, the client id
 * and secret, the redirect URI and the comma-separated scopes.
 */
interface OAuthSettings {

    Credential.AccessMethod getAccessMethod();

    String getTokenServerUrl();

    String getAuthorizationServerUrl();

    String getClientId();

    String getClientSecret();

    String getRedirectUri();

    String getScopes();
}
