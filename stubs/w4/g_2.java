// Stand-in for ExoPlayer's Bundleable (obfuscated name w4.g_2): a_2 = Bundleable.Creator (f = fromBundle). ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package w4;

import android.os.Bundle;

public interface g_2 {

    interface a_2<T> {
        T f(Bundle bundle);
    }
}
