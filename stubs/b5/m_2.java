// Stand-in for the ExtractorsFactory helpers ExoPlayer's shrinker merged (obfuscated name b5.m_2):
// a(factory, uri, headers) = the default createExtractors(uri, headers), which asks the factory for its plain
// list; b() = the empty extractor list. ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package b5;

import android.net.Uri;
import java.util.Map;

public final class m_2 {

    private m_2() {
    }

    public static i_2[] a(n_2 factory, Uri uri, Map map) {
        return factory.a();
    }

    public static i_2[] b() {
        return new i_2[0];
    }
}
