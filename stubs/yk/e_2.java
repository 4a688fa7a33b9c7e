// Stand-in for an obfuscated class of the sign-in/superapp SDK (yk.e_2), written from its callers: only the members they use.
package yk;

/** The SDK's users factory. */
public class e_2 {
    public static final e_2 a_5 = new e_2();

    /** Builds a user from the auth error's fields (default-argument form); the stand-in keeps none. */
    public static c_2 c(e_2 self, Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i, Object j, int defaultsMask) {
        return new c_2();
    }
}
