// Stand-in for the sign-in SDK's token check answer (obfuscated auth4.v_2): a = the access token, g = what
// the answer carries for the auth state besides it.
package auth4;

public class v_2 {
    public final String a;
    public final Object g;

    public v_2(String accessToken, Object g) {
        this.a = accessToken;
        this.g = g;
    }
}
