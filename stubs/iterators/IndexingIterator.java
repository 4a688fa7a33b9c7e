// Stand-in for kotlin.collections.IndexingIterator (recovered name iterators.IndexingIterator): gives each
// element of the wrapped iterator with its index, counting from 0.
package iterators;

import collections.IndexedValue;

import java.util.Iterator;

public final class IndexingIterator<T> implements Iterator<IndexedValue<T>> {

    private final Iterator<? extends T> source;

    private int index;

    public IndexingIterator(Iterator<? extends T> source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public IndexedValue<T> next() {
        return new IndexedValue<>(index++, source.next());
    }
}
