// Stand-in for an obfuscated class of the sign-in/superapp SDK (ai.i_2), written from its callers: only the members they use.
package ai;

/** The states of the code-check screen; f_2 = a code was sent (its time, flags). */
public class i_2 {
    public static class f_2 extends i_2 {
        public final long a;
        public final int b;

        public f_2(long time, int flags) {
            this.a = time;
            this.b = flags;
        }
    }
}
