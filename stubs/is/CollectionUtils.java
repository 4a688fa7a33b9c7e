// Stand-in for kotlin.collections.CollectionsKt (recovered name is.CollectionUtils; capacityOf = collectionSizeOrDefault).
package is;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static <T> int capacityOf(Iterable<? extends T> iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
