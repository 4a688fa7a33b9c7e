// Stand-in for an obfuscated class of the sign-in/superapp SDK (lm.b_2), written from its callers: only the members they use.
package lm;

/** Where a silent auth leads; built with default arguments. */
public class b_2 {
    public final Object a;
    public final boolean b;

    public b_2(Object target, boolean flag, int defaultsMask) {
        this.a = target;
        this.b = flag;
    }
}
