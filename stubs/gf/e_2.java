// Stand-in for an obfuscated class of the sign-in/superapp SDK (gf.e_2), written from its callers: only the members they use.
package gf;

/** An API error of the SDK: a_5 is its error code (-1 for a network failure). */
public class e_2 extends RuntimeException {
    public final int a_5;

    public e_2(int code, String message) {
        super(message);
        this.a_5 = code;
    }
}
