// Stand-in for kotlin.collections.EmptyMap (recovered name util.EmptyMap; the real class is not public).
package util;

import java.util.Map;

public final class EmptyMap {
    public static final Map<Object, Object> INSTANCE = kotlin.collections.MapsKt.emptyMap();

    private EmptyMap() {
    }
}
