// Stand-in for ExoPlayer's Tracks (obfuscated name w4.o1_2), an event payload: (groups); b = the empty
// tracks; a_2 = Tracks.Group (e = its Bundleable creator, which here makes an empty group). ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package w4;

import java.util.Collections;
import java.util.List;

public final class o1_2 implements g_2 {
    public static final o1_2 b = new o1_2(Collections.emptyList());

    public final List groups;

    public o1_2(List groups) {
        this.groups = groups;
    }

    public static final class a_2 implements g_2 {
        public static final g_2.a_2<o1_2.a_2> e = bundle -> new o1_2.a_2();
    }
}
