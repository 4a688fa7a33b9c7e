// Stand-in for ExoPlayer's TrackSelectionOverrides (obfuscated name m6.k_2): a_2 = one TrackSelectionOverride
// (group, track indices; c = its Bundleable creator, here one making an override of an empty group). ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package m6;

import java.util.Collections;
import java.util.List;

public final class k_2 {

    private k_2() {
    }

    public static final class a_2 implements w4.g_2 {
        public static final w4.g_2.a_2<k_2.a_2> c = bundle -> new k_2.a_2(new x5.f0_2());

        public final x5.f0_2 group;
        public final List trackIndices;

        public a_2(x5.f0_2 group) {
            this(group, Collections.emptyList());
        }

        public a_2(x5.f0_2 group, List trackIndices) {
            this.group = group;
            this.trackIndices = trackIndices;
        }
    }
}
