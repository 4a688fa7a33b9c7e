package auth4;

/**
 * The account a superapp token was exchanged for: its login, and whether signing in to it asks
 * for a password first (AuthEventConsumer sends such accounts to the ask-password screen).
 */
public final class UserInfo {
    public final String login;
    public final boolean needsPassword;

    public UserInfo(String login, boolean needsPassword) {
        this.login = login;
        this.needsPassword = needsPassword;
    }
}
