// Stand-in for kotlin.collections.MapsKt (obfuscated name is.d0_2): hands on to the real MapsKt.
package is;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class d0_2 {

    private d0_2() {
    }

    /** getValue */
    public static <K, V> V A(Map<K, ? extends V> map, K key) {
        return MapsKt.getValue(map, key);
    }

    /** mapOf */
    public static <K, V> Map<K, V> B(kotlin.Pair<? extends K, ? extends V>[] pairs) {
        return MapsKt.mapOf(pairs(pairs));
    }

    /** putAll */
    public static <K, V> void D(Map<? super K, ? super V> map, Iterable<? extends kotlin.Pair<? extends K, ? extends V>> pairs) {
        MapsKt.putAll(map, pairs(pairs));
    }

    /** putAll */
    public static <K, V> void E(Map<? super K, ? super V> map, kotlin.Pair<? extends K, ? extends V>[] pairs) {
        MapsKt.putAll(map, pairs(pairs));
    }

    /** toMap */
    public static <K, V> Map<K, V> F(Iterable<? extends kotlin.Pair<? extends K, ? extends V>> pairs) {
        return MapsKt.toMap(pairs(pairs));
    }

    /** toMap */
    public static <K, V> Map<K, V> G(Map<? extends K, ? extends V> map) {
        return MapsKt.toMap(map);
    }

    /** toMutableMap */
    public static <K, V> Map<K, V> H(Map<? extends K, ? extends V> map) {
        return MapsKt.toMutableMap(map);
    }

    @SuppressWarnings("unchecked")
    static <K, V> Pair<K, V>[] pairs(kotlin.Pair<? extends K, ? extends V>[] pairs) {
        Pair<K, V>[] result = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            result[i] = new Pair<>(pairs[i].getFirst(), pairs[i].getSecond());
        }
        return result;
    }

    static <K, V> List<Pair<K, V>> pairs(Iterable<? extends kotlin.Pair<? extends K, ? extends V>> pairs) {
        List<Pair<K, V>> result = new ArrayList<>();
        for (kotlin.Pair<? extends K, ? extends V> pair : pairs) {
            result.add(new Pair<>(pair.getFirst(), pair.getSecond()));
        }
        return result;
    }
}
