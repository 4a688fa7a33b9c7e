// Stand-in for ExoPlayer's DefaultAnalyticsCollector (obfuscated name x4.u_2): e = the latest event time
// per event type. ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package x4;

import android.util.SparseArray;

public final class u_2 {
    public final SparseArray<b_2.a_2> e = new SparseArray<>();
}
