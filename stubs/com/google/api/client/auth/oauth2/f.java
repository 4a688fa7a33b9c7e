// Adapter: the shrunken name of google-oauth-client's ClientParametersAuthentication.
package com.google.api.client.auth.oauth2;

public class f extends ClientParametersAuthentication {

    public f(String clientId, String clientSecret) {
        super(clientId, clientSecret);
    }
}
