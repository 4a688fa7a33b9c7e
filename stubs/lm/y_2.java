// Stand-in for an obfuscated class of the sign-in/superapp SDK (lm.y_2), written from its callers: only the members they use.
package lm;

/** Auth template state: the template URL. */
public class y_2 {
    public final String a;

    public y_2(String url) {
        this.a = url;
    }
}
