// Stand-in for an obfuscated class of the sign-in/superapp SDK (vh.a_2), written from its callers: only the members they use.
package vh;

/** The mini-app presenter. */
public class a_2 implements zf.p_2 {
    private final zf.p_2.a_2 a = new zf.p_2.a_2();
    private final zf.p_2.b_2 b = new zf.p_2.b_2();
    private final zf.p_2.c_2 c = new zf.p_2.c_2();

    @Override
    public zf.p_2.a_2 f0() {
        return a;
    }

    @Override
    public zf.p_2.b_2 i0() {
        return b;
    }

    @Override
    public zf.p_2.c_2 h0() {
        return c;
    }
}
