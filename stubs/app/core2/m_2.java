// Stand-in for the shrinker-merged name app.core2.m_2 (kotlin.collections CollectionsKt / SetsKt / MapsKt helpers).
package app.core2;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class m_2 {

    private m_2() {
    }

    /** CollectionsKt.getLastIndex */
    public static <T> int e(List<? extends T> list) {
        return CollectionsKt.getLastIndex(list);
    }

    /** CollectionsKt.listOf(element) */
    public static <T> List<T> h(T element) {
        return CollectionsKt.listOf(element);
    }

    /** MapsKt.mapCapacity */
    public static int k(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }

    /** MapsKt.mapOf(pair) */
    public static <K, V> Map<K, V> l(kotlin.Pair<? extends K, ? extends V> pair) {
        return kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>(pair.getFirst(), pair.getSecond()));
    }

    /** SetsKt.setOf(element) */
    public static <T> Set<T> q(T element) {
        return kotlin.collections.SetsKt.setOf(element);
    }
}
