// Stand-in for an obfuscated class of the sign-in/superapp SDK (bh.s_2), written from its callers: only the members they use.
package bh;

/** Events of the SDK's screens. */
public class s_2 {
    public static class a_2 extends s_2 {
        public final boolean a;

        public a_2(boolean value) {
            this.a = value;
        }
    }
}
