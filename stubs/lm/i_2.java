// Stand-in for an obfuscated class of the sign-in/superapp SDK (lm.i_2), written from its callers: only the members they use.
package lm;

/** Exchange token details. */
public class i_2 {
    public static final i_2 g = new i_2(null);
    public static final i_2 h = new i_2(null);
    /** The exchange token. */
    public final String c;

    public i_2(String token) {
        this.c = token;
    }
}
