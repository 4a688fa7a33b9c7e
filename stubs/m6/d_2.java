// Stand-in for ExoPlayer's DefaultTrackSelector (obfuscated name m6.d_2): d_3 = Parameters (A, B = the
// viewport size, C = whether the orientation may change), g_2 / i_2 = the text and video track infos,
// h_2.a_2 = the factory of track infos for a group. ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package m6;

import java.util.List;

public final class d_2 {

    public static final class d_3 {
        public int A = Integer.MAX_VALUE;
        public int B = Integer.MAX_VALUE;
        public boolean C = true;
    }

    public static final class g_2 {
        public g_2(int groupIndex, x5.f0_2 group, int trackIndex, d_3 parameters, int formatSupport, String language) {
        }
    }

    public static final class i_2 {
        public i_2(int groupIndex, x5.f0_2 group, int trackIndex, d_3 parameters, int formatSupport, int trackSupport,
                boolean withinViewport) {
        }
    }

    public static final class h_2 {
        public interface a_2 {
            List c(int groupIndex, x5.f0_2 group, int[] formatSupport);
        }
    }
}
