// Stand-in for kotlin.collections.CollectionsKt (recovered name is.ListUtils; plus).
package is;

import java.util.Collection;
import java.util.List;

public final class ListUtils {

    private ListUtils() {
    }

    public static <T> List<T> plus(Collection<? extends T> first, Iterable<? extends T> second) {
        return kotlin.collections.CollectionsKt.plus(first, second);
    }
}
