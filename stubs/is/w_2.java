// Stand-in for kotlin.collections.EmptyMap (obfuscated name is.w_2; a = INSTANCE; the real class is not public).
package is;

import java.util.Map;

public final class w_2 {

    public static final Map<Object, Object> a = kotlin.collections.MapsKt.emptyMap();

    private w_2() {
    }
}
