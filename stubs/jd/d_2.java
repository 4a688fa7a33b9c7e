// Stand-in for an obfuscated class of the sign-in/superapp SDK (jd.d_2), written from its callers: only the members they use.
package jd;

/** The answer to an e-mail add request: a() = the new e-mail's id. */
public class d_2 {
    public final int id;

    public d_2(int id) {
        this.id = id;
    }

    public int a() {
        return id;
    }
}
