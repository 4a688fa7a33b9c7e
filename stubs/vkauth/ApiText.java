// Stand-in for the sign-in SDK's answer of a sign-in with the maker's own account (recovered name vkauth.ApiText):
// the access token, the token's secret, the signed-in user and the token's lifetime in seconds. No sign-in
// server answers here, so nothing makes one; only the members the app reads.
package vkauth;

import com.vk.dto.common.id.UserId;

public final class ApiText {
    public final String accessToken;
    public final String secret;
    public final UserId userId;
    public final int expiresIn;

    public ApiText(String accessToken, String secret, UserId userId, int expiresIn) {
        this.accessToken = accessToken;
        this.secret = secret;
        this.userId = userId;
        this.expiresIn = expiresIn;
    }
}
