// Stand-in for an obfuscated class of the sign-in/superapp SDK (jm.c_2), written from its callers: only the members they use.
package jm;

/** A newsletter/notification setting. */
public abstract class c_2 {
    public static final class a_2 extends c_2 {
        public final java.util.List a;

        public a_2(java.util.List ids) {
            this.a = ids;
        }
    }

    public static final class b_2 extends c_2 {
        public static final b_2 b = new b_2();
    }

    public static final class c_3 extends c_2 {
        public static final c_3 b = new c_3();
    }
}
