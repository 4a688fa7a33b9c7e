// Stand-in for ExoPlayer's Timeline (obfuscated name w4.n1_2): a(creator, binder) = fromBundleList (the list a
// binder carries; none here, so empty), s(field) = the bundle key of a field, d_2 = Window (M = its creator),
// b_2 = Period (h = its creator), c_2 = RemotableTimeline (windows, periods, shuffled window indices). ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package w4;

import android.os.IBinder;

public abstract class n1_2 implements g_2 {

    public static t9.o_2 a(g_2.a_2 creator, IBinder binder) {
        return t9.e0_2.e;
    }

    public static String s(int field) {
        return Integer.toString(field, 36);
    }

    public static final class d_2 implements g_2 {
        public static final g_2.a_2<d_2> M = bundle -> new d_2();
    }

    public static final class b_2 implements g_2 {
        public static final g_2.a_2<b_2> h = bundle -> new b_2();
    }

    public static final class c_2 extends n1_2 {
        public final t9.o_2 windows;
        public final t9.o_2 periods;
        public final int[] shuffledWindowIndices;

        public c_2(t9.o_2 windows, t9.o_2 periods, int[] shuffledWindowIndices) {
            this.windows = windows;
            this.periods = periods;
            this.shuffledWindowIndices = shuffledWindowIndices;
        }
    }
}
