// Stand-in for the sign-in SDK's phone check answer (obfuscated auth4.v_2; the app's auth4.AuthResponse extends
// it): a = the session id of the check, g = what the answer carries for the auth state besides it (none here).
package auth4;

public class v_2 {
    public final String a;
    public final Object g;

    public v_2(String sid, Object g) {
        this.a = sid;
        this.g = g;
    }
}
