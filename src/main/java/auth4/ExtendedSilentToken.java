package auth4;

/**
 * The access token a silent token was extended to after the user entered the password: the token,
 * its secret and its lifetime in seconds.
 */
public final class ExtendedSilentToken {
    public final String token;
    public final String secret;
    public final int expiresIn;

    public ExtendedSilentToken(String token, String secret, int expiresIn) {
        this.token = token;
        this.secret = secret;
        this.expiresIn = expiresIn;
    }
}
