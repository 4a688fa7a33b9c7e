// Stand-in for the mail sign-in SDK's token refresh call (recovered name tokenrequests.TokenRefreshCall).
package tokenrequests;

import mailrequests.TokenRefreshRequest;

public final class TokenRefreshCall {
    public final TokenRefreshRequest request;

    public TokenRefreshCall(TokenRefreshRequest request) {
        this.request = request;
    }
}
