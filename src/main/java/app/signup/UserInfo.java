package app.signup;

/**
 * The signed-in user as the auth bridge keeps it (DefaultAuthBridge.user): the access token and secret a mini app's
 * token request falls back on when the bridge's own auth has none.
 */
public final class UserInfo {
    public final String token;
    public final String secret;

    public UserInfo(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }
}
