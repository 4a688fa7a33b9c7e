// Adapter: the shrunken name of google-oauth-client's AuthorizationCodeRequestUrl.
package com.google.api.client.auth.oauth2;

import java.util.Collection;

public class b extends AuthorizationCodeRequestUrl {

    public b(String authorizationServerEncodedUrl, String clientId) {
        super(authorizationServerEncodedUrl, clientId);
    }

    /** setRedirectUri */
    public b a(String redirectUri) {
        setRedirectUri(redirectUri);
        return this;
    }

    /** setScopes */
    public b b(Collection<String> scopes) {
        setScopes(scopes);
        return this;
    }

    /** build */
    public String f() {
        return build();
    }
}
