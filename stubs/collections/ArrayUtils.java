// Stand-in for kotlin.collections.ArraysKt (recovered name collections.ArrayUtils): contains, whether the array
// holds an element equal to the value; addAll (toCollection), the elements added to the collection in order.
package collections;

import java.util.Objects;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static <T> boolean contains(T[] array, T value) {
        for (T item : array) {
            if (Objects.equals(item, value)) {
                return true;
            }
        }
        return false;
    }

    public static <T, C extends java.util.Collection<? super T>> C addAll(T[] array, C collection) {
        for (T item : array) {
            collection.add(item);
        }
        return collection;
    }
}
