// Stand-in for the mail sign-in SDK's token refresh request (recovered name
// mailrequests.TokenRefreshRequest): the saved tokens, or those tokens with the client's OAuth params.
package mailrequests;

import requests.Request;

public final class TokenRefreshRequest extends Request {
    public final String accessToken;
    public final String refreshToken;
    public final Object oauthParams;

    public TokenRefreshRequest(String accessToken, String refreshToken) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.oauthParams = null;
    }

    public TokenRefreshRequest(TokenRefreshRequest credentials, Object oauthParams) {
        this.accessToken = credentials.accessToken;
        this.refreshToken = credentials.refreshToken;
        this.oauthParams = oauthParams;
    }
}
