// Stand-in for kotlin.collections.MapsKt (recovered name collections.MapUtils): mapOf(pairs), onto is.d0_2.
package collections;

import java.util.Map;

public final class MapUtils {
    private MapUtils() {
    }

    @SafeVarargs
    public static <K, V> Map<K, V> toMap(kotlin.Pair<? extends K, ? extends V>... pairs) {
        return is.d0_2.B(pairs);
    }
}
