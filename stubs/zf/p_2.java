// Stand-in for an obfuscated class of the sign-in/superapp SDK (zf.p_2), written from its callers: only the members they use.
package zf;

/** The mini-app presenter. */
public interface p_2 {
    a_2 f0();

    b_2 i0();

    c_2 h0();

    class a_2 {
        public Object b;
    }

    class b_2 {
        public void a() {
        }
    }

    class c_2 {
        public void t(Object event) {
        }
    }
}
