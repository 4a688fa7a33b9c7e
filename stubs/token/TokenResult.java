// Stand-in for the mail sign-in SDK's OAuth token result (recovered name token.TokenResult): the access and
// refresh tokens a sign-in returns.
package token;

public class TokenResult {

    public final String accessToken;
    public final String refreshToken;

    public TokenResult(String accessToken, String refreshToken) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }
}
