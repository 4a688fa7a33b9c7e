// Stand-in for kotlin.collections.IndexedValue (recovered name collections.IndexedValue; the real class is
// final and keeps its fields private): one element of withIndex with its position.
package collections;

public final class IndexedValue<T> {

    public final int index;

    public final T value;

    public IndexedValue(int index, T value) {
        this.index = index;
        this.value = value;
    }
}
