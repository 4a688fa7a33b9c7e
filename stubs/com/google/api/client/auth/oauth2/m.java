// Adapter: the shrunken name of google-oauth-client's TokenResponse, with the short getters the OAuth
// helper calls.
package com.google.api.client.auth.oauth2;

public class m extends TokenResponse {

    static m of(TokenResponse response) {
        m result = new m();
        result.setAccessToken(response.getAccessToken());
        result.setRefreshToken(response.getRefreshToken());
        result.setExpiresInSeconds(response.getExpiresInSeconds());
        result.setTokenType(response.getTokenType());
        result.setScope(response.getScope());
        return result;
    }

    /** getAccessToken */
    public String a() {
        return getAccessToken();
    }

    /** getExpiresInSeconds */
    public Long c() {
        return getExpiresInSeconds();
    }

    /** getRefreshToken */
    public String e() {
        return getRefreshToken();
    }
}
