// Stand-in for kotlin.collections.MapsKt (recovered name is.MapsKt).
package is;

import java.util.Map;

public final class MapsKt {

    private MapsKt() {
    }

    public static <K, V> Map<K, V> mapOf(kotlin.Pair<? extends K, ? extends V>[] pairs) {
        return kotlin.collections.MapsKt.mapOf(d0_2.pairs(pairs));
    }
}
