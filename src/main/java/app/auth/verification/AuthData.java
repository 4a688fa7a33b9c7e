package app.auth.verification;

/**
 * The login a verification is for (VerificationScreenData: its phone); the sign-up's steps read it, the phone
 * check of a sign-in (app.auth.login.AuthFlow) sends it as a().
 */
public abstract class AuthData extends jh.c_2 {
    public final String login;

    protected AuthData(String login) {
        this.login = login;
    }

    @Override
    public String a() {
        return login;
    }
}
