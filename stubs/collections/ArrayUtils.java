// Stand-in for kotlin.collections.ArraysKt (recovered name collections.ArrayUtils): contains, whether the array
// holds an element equal to the value.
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
}
