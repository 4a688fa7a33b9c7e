// Adapter: the shrunken name of google-oauth-client's AuthorizationCodeFlow (a_3 its Builder), with the
// short member names the OAuth helper calls.
package com.google.api.client.auth.oauth2;

import java.io.IOException;
import java.util.Collection;

public class a_2 extends AuthorizationCodeFlow {

    protected a_2(a_3 builder) {
        super(builder);
    }

    /** newAuthorizationUrl */
    public b a() {
        return (b) new b(getAuthorizationServerEncodedUrl(), getClientId()).setScopes(getScopes());
    }

    /** newTokenRequest */
    public TokenRequestAdapter a(String code) {
        return new TokenRequestAdapter(this, code);
    }

    /** getClientId */
    public String b() {
        return getClientId();
    }

    public static class a_3 extends AuthorizationCodeFlow.Builder {

        public a_3(Credential.AccessMethod method, com.google.api.client.http.HttpTransport transport,
                com.google.api.client.json.JsonFactory jsonFactory, com.google.api.client.http.GenericUrl tokenServerUrl,
                com.google.api.client.http.HttpExecuteInterceptor clientAuthentication, String clientId,
                String authorizationServerEncodedUrl) {
            super(method, transport, jsonFactory, tokenServerUrl, clientAuthentication, clientId, authorizationServerEncodedUrl);
        }

        /** setCredentialStore */
        public a_3 a(i credentialStore) {
            setCredentialStore(credentialStore);
            return this;
        }

        /** build */
        public a_2 a() {
            return new a_2(this);
        }
    }

    /** The flow's AuthorizationCodeTokenRequest under its short member names. */
    public static class TokenRequestAdapter extends AuthorizationCodeTokenRequest {

        TokenRequestAdapter(AuthorizationCodeFlow flow, String code) {
            super(flow.getTransport(), flow.getJsonFactory(), new com.google.api.client.http.GenericUrl(flow.getTokenServerEncodedUrl()), code);
            setClientAuthentication(flow.getClientAuthentication());
            setRequestInitializer(flow.getRequestInitializer());
            setScopes(flow.getScopes());
        }

        /** setScopes */
        public TokenRequestAdapter a(Collection<String> scopes) {
            setScopes(scopes);
            return this;
        }

        /** setRedirectUri */
        public TokenRequestAdapter c(String redirectUri) {
            setRedirectUri(redirectUri);
            return this;
        }

        /** execute */
        public m b() throws IOException {
            // Only the access token, refresh token, expiry, token type and scope are copied into
            // the returned m, so any other field the token server sent, which execute() keeps in
            // its parsed TokenResponse, is dropped, unlike the library, which returns that
            // response whole.
            return m.of(execute());
        }
    }
}
