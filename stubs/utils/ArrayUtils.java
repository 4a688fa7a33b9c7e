// Stand-in for kotlin.collections.CollectionsKt.listOfNotNull (recovered name utils.ArrayUtils): the non-null
// elements, in their order.
package utils;

import java.util.ArrayList;
import java.util.List;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    @SafeVarargs
    public static <T> List<T> listOfNotNull(T... elements) {
        List<T> result = new ArrayList<>();
        for (T element : elements) {
            if (element != null) {
                result.add(element);
            }
        }
        return result;
    }
}
