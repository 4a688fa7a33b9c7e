// Stand-in for the shrinker-merged name nk.m_2 (kotlin.collections CollectionsKt / SetsKt / MapsKt helpers).
package nk;

import java.util.HashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class m_2 {

    private m_2() {
    }

    /** CollectionsKt.getLastIndex */
    public static <T> int e(List<? extends T> list) {
        return CollectionsKt.getLastIndex(list);
    }

    /** SetsKt.hashSetOf */
    @SafeVarargs
    public static <T> HashSet<T> f(T... elements) {
        return kotlin.collections.SetsKt.hashSetOf(elements);
    }

    /** CollectionsKt.listOf(element) */
    public static <T> List<T> h(T element) {
        return CollectionsKt.listOf(element);
    }

    /** CollectionsKt.listOf(elements) */
    @SafeVarargs
    public static <T> List<T> i(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** MapsKt.mapCapacity */
    public static int k(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }

    /** CollectionsKt.throwIndexOverflow */
    public static void t() {
        CollectionsKt.throwIndexOverflow();
    }
}
