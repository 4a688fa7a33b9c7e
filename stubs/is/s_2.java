// Stand-in for kotlin.collections.CollectionsKt (___CollectionsKt part; obfuscated name is.s_2).
package is;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class s_2 {

    private s_2() {
    }

    /** dropLast */
    public static <T> List<T> I(List<? extends T> list, int n) {
        return CollectionsKt.dropLast(list, n);
    }

    /** first */
    public static <T> T L(Iterable<? extends T> iterable) {
        return CollectionsKt.first(iterable);
    }

    /** firstOrNull */
    public static <T> T M(Iterable<? extends T> iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    /** getOrNull */
    public static <T> T N(List<? extends T> list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** joinToString$default; bits of mask mark the arguments left at their defaults. */
    public static <T> String Q(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated,
            Function1<? super T, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinToString(iterable,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                (mask & 8) != 0 ? -1 : limit,
                (mask & 16) != 0 ? "..." : truncated,
                (mask & 32) != 0 ? null : transform);
    }

    /** last */
    public static <T> T R(Iterable<? extends T> iterable) {
        return CollectionsKt.last(iterable);
    }

    /** plus */
    public static <T> List<T> U(Iterable<? extends T> first, Iterable<? extends T> second) {
        return CollectionsKt.plus(first, second);
    }

    /** plus */
    public static <T> List<T> V(Collection<? extends T> first, Iterable<? extends T> second) {
        return CollectionsKt.plus(first, second);
    }

    /** toList */
    public static <T> List<T> e0(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** toLongArray */
    public static long[] f0(Collection<Long> collection) {
        return CollectionsKt.toLongArray(collection);
    }

    /** toMutableList */
    public static <T> List<T> h0(Iterable<? extends T> iterable) {
        return CollectionsKt.toMutableList(iterable);
    }
}
