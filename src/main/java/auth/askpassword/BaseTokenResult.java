/*
 * Token result that holds a token, a login, a silent flag and optional TokenData, all final and
 * set once by the constructor.
 */
package auth.askpassword;

public abstract class BaseTokenResult extends TokenResult {
    public final String token;
    public final String login;
    public final boolean isSilent;
    public final TokenResult.TokenData tokenData;

    public BaseTokenResult(String token, String login, boolean isSilent, TokenResult.TokenData tokenData) {
        super(null);
        this.token = token;
        this.login = login;
        this.isSilent = isSilent;
        this.tokenData = tokenData;
    }
}
