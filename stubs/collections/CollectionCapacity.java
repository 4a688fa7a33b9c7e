// Stand-in for kotlin.collections.CollectionsKt (recovered name collections.CollectionCapacity): the list capacity
// for a mapped iterable (collectionSizeOrDefault).
package collections;

public final class CollectionCapacity {

    private CollectionCapacity() {
    }

    public static <T> int collectionSizeOrDefault(Iterable<? extends T> iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
