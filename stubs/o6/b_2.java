// Stand-in for ExoPlayer's BundleableUtil (obfuscated name o6.b_2): b(creator, bundles, defaultValue) =
// fromBundleList (defaultValue when there are no bundles), c(creator, bundle) = fromNullableBundle. ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package o6;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public final class b_2 {

    private b_2() {
    }

    public static t9.o_2 b(w4.g_2.a_2 creator, List<Bundle> bundles, t9.o_2 defaultValue) {
        if (bundles == null) {
            return defaultValue;
        }
        List<Object> items = new ArrayList<>();
        for (Bundle bundle : bundles) {
            items.add(creator.f(bundle));
        }
        return t9.e0_2.of(items);
    }

    public static <T> T c(w4.g_2.a_2<T> creator, Bundle bundle) {
        return bundle == null ? null : creator.f(bundle);
    }
}
