package app.auth.verification;

/**
 * The login a verification is for (VerificationScreenData: its phone); the sign-up's steps read it, the phone
 * check of a sign-in (app.auth.login.AuthFlow) sends it as a(). c = the session id, replaced by the phone check's
 * answer (its sid); e, f = what that answer carried.
 */
public abstract class AuthData {
    public final String login;
    public String c;
    public Object e;
    public Object f;

    protected AuthData(String login) {
        this.login = login;
    }

    public String a() {
        return login;
    }
}
