package df;

/**
 * The anonymous token the API requests send when they go without a user's token (SessionState's
 * authSession): its value, null or empty while none was given.
 */
public final class AuthSession {
    public final String token;

    public AuthSession(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public boolean hasToken() {
        return token != null && token.length() > 0;
    }
}
