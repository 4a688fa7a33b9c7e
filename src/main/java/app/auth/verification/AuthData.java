package app.auth.verification;

/** The login a verification is for (VerificationScreenData: its phone); the sign-up's steps read it. */
public abstract class AuthData {
    public final String login;

    protected AuthData(String login) {
        this.login = login;
    }
}
