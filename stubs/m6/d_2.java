// Stand-in for ExoPlayer's DefaultTrackSelector (obfuscated name m6.d_2): d_3 = Parameters (h0 = the defaults; A, B = the
// viewport size, C = whether the orientation may change), e_2 = ParametersBuilder from a bundle (e() = build; the stand-in
// keeps the defaults), g_2 / i_2 = the text and video track infos,
// h_2.a_2 = the factory of track infos for a group. ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package m6;

import android.os.Bundle;
import java.util.List;

public final class d_2 {

    public static final class d_3 implements w4.g_2 {
        public static final d_3 h0 = new d_3();

        public int A = Integer.MAX_VALUE;
        public int B = Integer.MAX_VALUE;
        public boolean C = true;
    }

    public static final class e_2 {
        private final Bundle bundle;

        public e_2(Bundle bundle, Object marker) {
            this.bundle = bundle;
        }

        public d_3 e() {
            return new d_3();
        }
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
