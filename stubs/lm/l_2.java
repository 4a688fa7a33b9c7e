// Stand-in for an obfuscated class of the sign-in/superapp SDK (lm.l_2), written from its callers: only the members they use.
package lm;

/** A superapp token response. */
public class l_2 {
    public final String a_5;

    public l_2(String token) {
        this.a_5 = token;
    }
}
