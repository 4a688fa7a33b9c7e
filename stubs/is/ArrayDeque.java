// Stand-in for kotlin.collections.ArrayDeque (recovered name is.ArrayDeque). The real class is
// final and the code reads its ring buffer (elementData, head, positiveMod), so this is a small
// ring buffer of the same layout.
package is;

import java.util.AbstractList;
import java.util.Collection;
import java.util.NoSuchElementException;
import java.util.RandomAccess;

/**
 * Inherited add(index, e), remove(index) and non-empty clear() throw UnsupportedOperationException
 * here, unlike in Kotlin's ArrayDeque.
 */
public final class ArrayDeque<E> extends AbstractList<E> implements RandomAccess {

    public Object[] elementData;

    public int head;

    private int size;

    public ArrayDeque() {
        elementData = new Object[0];
    }

    public ArrayDeque(Collection<? extends E> elements) {
        elementData = elements.toArray();
        size = elementData.length;
    }

    public int positiveMod(int index) {
        return index >= elementData.length ? index - elementData.length : index;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        checkIndex(index);
        return (E) elementData[positiveMod(head + index)];
    }

    @Override
    @SuppressWarnings("unchecked")
    public E set(int index, E element) {
        checkIndex(index);
        int internal = positiveMod(head + index);
        E old = (E) elementData[internal];
        elementData[internal] = element;
        return old;
    }

    @Override
    public boolean add(E element) {
        addLast(element);
        return true;
    }

    public void addLast(E element) {
        if (size == elementData.length) {
            // Grows to at least 10 slots, where Kotlin's ArrayDeque grows a full non-empty array
            // by half, or by one if that adds none.
            Object[] grown = new Object[Math.max(10, size + (size >> 1))];
            for (int i = 0; i < size; i++) {
                grown[i] = elementData[positiveMod(head + i)];
            }
            elementData = grown;
            head = 0;
        }
        elementData[positiveMod(head + size)] = element;
        size++;
        modCount++;
    }

    @SuppressWarnings("unchecked")
    public E removeLast() {
        if (size == 0) {
            throw new NoSuchElementException("ArrayDeque is empty.");
        }
        int internal = positiveMod(head + size - 1);
        E element = (E) elementData[internal];
        elementData[internal] = null;
        size--;
        modCount++;
        return element;
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }
}
