// Stand-in for the sign-in SDK's verification screen data (obfuscated jh.c_2; the app's own
// app.auth.verification.AuthData / app.verification.VerificationScreenData extend it): a() = the login (phone) it
// verifies; c = the session id, replaced by the phone check's answer (its sid); e, f = what that answer carried.
package jh;

public abstract class c_2 {
    public String c;
    public Object e;
    public Object f;

    public abstract String a();
}
