// Stand-in for kotlin.collections.EmptyMap (recovered name collections.EmptyMap; the real class is not public).
package collections;

import java.util.Map;

public final class EmptyMap {

    public static final Map<Object, Object> INSTANCE = kotlin.collections.MapsKt.emptyMap();

    private EmptyMap() {
    }
}
