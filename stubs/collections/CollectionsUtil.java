// Stand-in for kotlin.collections.CollectionsKt (recovered name collections.CollectionsUtil): addAll of an iterable.
package collections;

import java.util.Collection;

public final class CollectionsUtil {

    private CollectionsUtil() {
    }

    public static <T> boolean addAll(Collection<? super T> collection, Iterable<? extends T> elements) {
        return kotlin.collections.CollectionsKt.addAll(collection, elements);
    }
}
