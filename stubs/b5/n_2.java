// Stand-in for ExoPlayer's ExtractorsFactory (obfuscated name b5.n_2): a() = createExtractors(),
// g(uri, responseHeaders) = createExtractors(uri, responseHeaders). ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package b5;

import android.net.Uri;
import java.util.Map;

public interface n_2 {
    i_2[] a();

    i_2[] g(Uri uri, Map map);
}
