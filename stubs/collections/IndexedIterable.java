// Stand-in for kotlin.collections.IndexingIterable (recovered name collections.IndexedIterable): the result of
// withIndex; its iterator numbers the elements of the wrapped iterable from 0.
package collections;

import iterators.IndexingIterator;

public final class IndexedIterable<T> implements Iterable<IndexedValue<T>> {

    private final Iterable<? extends T> source;

    public IndexedIterable(Iterable<? extends T> source) {
        this.source = source;
    }

    @Override
    public IndexingIterator<T> iterator() {
        return new IndexingIterator<>(source.iterator());
    }
}
