// Stand-in for kotlin.collections.CollectionsKt (recovered name collections.CollectionUtils): toSet, toList,
// firstOrNull, getOrNull, sortedWith, asSequence, withIndex, and joinToString/join with the $default mask (onto
// is.s_2.Q); toUnmodifiableList copies into an unmodifiable list.
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static <T> Set<T> toSet(Iterable<? extends T> iterable) {
        return CollectionsKt.toSet(iterable);
    }

    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> T getOrNull(List<? extends T> list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static <T> Sequence<T> asSequence(Iterable<? extends T> iterable) {
        return (Sequence<T>) CollectionsKt.asSequence(iterable);
    }

    /**
     * Yields this stub's own IndexedValue, with public index and value fields, rather than the
     * kotlin.collections.IndexedValue that Kotlin's withIndex gives; positions still count from 0.
     */
    public static <T> Iterable<IndexedValue<T>> withIndex(Iterable<? extends T> iterable) {
        return new IndexedIterable<>(iterable);
    }

    public static <T> List<T> toUnmodifiableList(Collection<? extends T> items) {
        return Collections.unmodifiableList(new ArrayList<>(items));
    }

    public static <T> String joinToString(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, Function1<? super T, ? extends CharSequence> transform,
            int mask) {
        return is.s_2.Q(iterable, separator, prefix, postfix, limit, truncated, transform, mask);
    }

    public static <T> String join(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, Function1<? super T, ? extends CharSequence> transform,
            int mask) {
        return joinToString(iterable, separator, prefix, postfix, limit, truncated, transform, mask);
    }
}
