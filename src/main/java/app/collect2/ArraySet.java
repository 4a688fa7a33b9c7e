package app.collect2;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * Set backed by two parallel arrays sorted by hash. hashes[i] belongs to elements[i], and equal
 * hashes sit next to each other. Lookups binary-search the hashes and inserts shift the tails, so
 * this suits small sets. Null is stored with hash 0. Iteration follows hash order, not insertion
 * order.
 */
public final class ArraySet<E> implements Collection<E>, Set<E> {
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    private static final int BASE_SIZE = 4;
    private static final int CACHE_SIZE = 10;
    public CollectionViews<E, E> collections;
    public int[] hashes;
    public Object[] elements;
    public int count;

    /**
     * Each pool is a linked list threaded through the arrays themselves: slot 0 of a pooled
     * elements array points to the next pooled array, and slot 1 holds its matching hashes array.
     * The class lock guards all pool access.
     */
    public static Object[] pool4;
    public static int pool4Size;
    public static Object[] pool8;
    public static int pool8Size;

    /**
     * Returns arrays of size 4 or 8 to a small static pool for reuse.
     */
    public static void recycle(int[] hashes, Object[] elements, int size) {
        // Only arrays of exactly length 4 or 8 are pooled, at most CACHE_SIZE of each. Slots from
        // size-1 down to 2 are cleared so pooled arrays keep no stale references. Slots 0 and 1
        // are overwritten by the links.
        if (hashes.length == 8) {
            synchronized (ArraySet.class) {
                if (pool8Size < CACHE_SIZE) {
                    elements[0] = pool8;
                    elements[1] = hashes;
                    for (int i=(size-1); i>=2; i--) {
                        elements[i] = null;
                    }
                    pool8 = elements;
                    pool8Size++;
                }
            }
        } else if (hashes.length == 4) {
            synchronized (ArraySet.class) {
                if (pool4Size < CACHE_SIZE) {
                    elements[0] = pool4;
                    elements[1] = hashes;
                    for (int i=(size-1); i>=2; i--) {
                        elements[i] = null;
                    }
                    pool4 = elements;
                    pool4Size++;
                }
            }
        }
    }

    public ArraySet() {
        this(0);
    }

    /**
     * Create a new empty set with the given initial capacity.
     *
     * @param capacity The initial capacity of the set.
     */
    public ArraySet(int capacity) {
        // Capacity 0 shares the static empty arrays, so the first add always allocates.
        if (capacity == 0) {
            hashes = EMPTY_INTS;
            elements = EMPTY_OBJECTS;
        } else {
            allocate(capacity);
        }
        count = 0;
    }

    /**
     * Allocates arrays of the given size, taking them from the pool for sizes 4 and 8.
     */
    public final void allocate(int size) {
        // Taking from a pool unlinks the head and nulls its two link slots. Hash entries left from
        // the earlier owner stay in place, but only slots below count are ever read.
        if (size == (BASE_SIZE*2)) {
            synchronized (ArraySet.class) {
                if (pool8 != null) {
                    elements = pool8;
                    pool8 = (Object[]) elements[0];
                    hashes = (int[]) elements[1];
                    elements[1] = elements[0] = null;
                    pool8Size--;
                    return;
                }
            }
        } else if (size == BASE_SIZE) {
            synchronized (ArraySet.class) {
                if (pool4 != null) {
                    elements = pool4;
                    pool4 = (Object[]) elements[0];
                    hashes = (int[]) elements[1];
                    elements[1] = elements[0] = null;
                    pool4Size--;
                    return;
                }
            }
        }

        hashes = new int[size];
        elements = new Object[size];
    }

    /**
     * Make the set empty.  All storage is released.
     */
    @Override
    public void clear() {
        // With count 0 nothing is released, so arrays from the capacity constructor stay in place.
        if (count != 0) {
            recycle(hashes, elements, count);
            hashes = EMPTY_INTS;
            elements = EMPTY_OBJECTS;
            count = 0;
        }
    }

    /**
     * Determine if the array set contains the specified element.
     */
    @Override
    public boolean contains(Object key) {
        return indexOf(key) >= 0;
    }

    /**
     * Remove the element at the given index.
     * @param index The desired index, must be between 0 and {@link #size()}-1.
     * @return Returns the value that was stored at this index.
     */
    public E removeAt(int index) {
        final Object old = elements[index];
        if (count <= 1) {
            // Now empty.
            recycle(hashes, elements, count);
            hashes = EMPTY_INTS;
            elements = EMPTY_OBJECTS;
            count = 0;
        } else {
            final int osize = hashes.length;
            // Shrinks only when capacity exceeds 8 and fewer than a third of the slots are used.
            // Example: capacity 30 with count 9 gives 9 + 4 = 13. With count 5 the new size is 8.
            if (osize > (BASE_SIZE*2) && (count) < osize/3) {
                // Less than a third full: move to smaller arrays, no smaller than (BASE_SIZE*2).
                final int n = count > (BASE_SIZE*2) ? (count + (count>>1)) : (BASE_SIZE*2);

                final int[] ohashes = hashes;
                final Object[] oelements = elements;
                // The old arrays are longer than 8, so they are dropped rather than pooled.
                allocate(n);

                count--;
                if (index > 0) {
                    System.arraycopy(ohashes, 0, hashes, 0, index);
                    System.arraycopy(oelements, 0, elements, 0, index);
                }
                if (index < count) {
                    System.arraycopy(ohashes, index + 1, hashes, index, count - index);
                    System.arraycopy(oelements, index + 1, elements, index, count - index);
                }
            } else {
                // Shift the tail left in place, then null the freed last slot.
                count--;
                if (index < count) {
                    System.arraycopy(hashes, index + 1, hashes, index, count - index);
                    System.arraycopy(elements, index + 1, elements, index, count - index);
                }
                elements[count] = null;
            }
        }
        return (E)old;
    }

    /**
     * Return true if all of the elements of Collection  are contained in the array set.
     * @param collection The collection whose contents are to be checked against.
     */
    @Override
    public boolean containsAll(Collection<?> collection) {
        // An empty collection yields true.
        Iterator<?> it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Return an iterator over all values in the set.
     */
    @Override
    public Iterator<E> iterator() {
        if (collections == null) {
            // Views and the values collection are created once, on first use, and reused
            // afterwards.
            collections = (CollectionViews<E, E>) new ArraySetViews(this);
        }
        CollectionViews<E, E> views = collections;
        if (views.values == null) {
            views.values = views.new ValuesCollection();
        }
        return views.values.iterator();
    }

    /**
     * Remove all values in the array set that exist in the given collection.
     * @param collection The collection containing items to remove.
     */
    @Override
    public boolean removeAll(Collection<?> collection) {
        boolean result = false;
        Iterator<?> it = collection.iterator();
        while (it.hasNext()) {
            result |= remove(it.next());
        }
        return result;
    }

    /**
     * Remove all elements in the array set that are not in the given collection.
     * @param collection The collection containing items to retain.
     */
    @Override
    public boolean retainAll(Collection<?> collection) {
        boolean result = false;
        // Walks backwards, so the shifting and shrinking done by removeAt only touch indices
        // already visited.
        for (int i=count-1; i>=0; i--) {
            if (!collection.contains(elements[i])) {
                removeAt(i);
                result = true;
            }
        }
        return result;
    }

    /**
     *  Return the number of items in this set.
     */
    @Override
    public int size() {
        return count;
    }

    /**
     * Return an array over all values in the set.
     */
    @Override
    public Object[] toArray() {
        Object[] result = new Object[count];
        System.arraycopy(elements, 0, result, 0, count);
        return result;
    }

    /**
     * Return an array over all values in the set.  If the supplied
     * array is large enough, it is used; otherwise, a new array of
     * the same type is created.
     * @param array The array whose type is used and, if large enough, filled
     * with values and returned.
     */
    @Override
    public <T> T[] toArray(T[] array) {
        if (array.length < count) {
            @SuppressWarnings("unchecked") T[] newArray =
                    (T[]) Array.newInstance(array.getClass().getComponentType(), count);
            array = newArray;
        }
        System.arraycopy(elements, 0, array, 0, count);
        // When the array is larger than needed, the slot right after the last element is set to
        // null, as the Collection contract requires.
        if (array.length > count) {
            array[count] = null;
        }
        return array;
    }

    /**
     * This implementation composes a string by iterating over its elements. If
     * this set contains itself as an element, "(this Set)" is written in its place.
     */
    @Override
    public String toString() {
        if (isEmpty()) {
            return "{}";
        }
        // Starting capacity assumes about 14 characters per element.
        StringBuilder buffer = new StringBuilder(count * 14);
        buffer.append('{');
        for (int i = 0; i < count; i++) {
            if (i > 0)
                buffer.append(", ");
            Object element = elements[i];
            if (element != this) {
                buffer.append(element);
            } else {
                buffer.append("(this Set)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

    /**
     * The sets are equal if the other object is a set of the same size
     * that contains every element of this set.
     *
     * @param object object to be compared for equality with this set
     * @return <tt>true</tt> if the specified Object is equal to this set
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof Set) {
            Set<?> s = (Set<?>) object;
            // Equal size plus containment is enough because neither set holds duplicates. A
            // contains that throws on null or a foreign type counts as not equal.
            if (count != s.size()) {
                return false;
            }
            try {
                for (int i = 0; i < count; i++) {
                    Object mine = elements[i];
                    if (!s.contains(mine)) {
                        return false;
                    }
                }
                return true;
            } catch (NullPointerException | ClassCastException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Returns the sum of the hash codes of all elements.
     *
     * @return hash code for the set
     */
    @Override
    public int hashCode() {
        // Sum of the stored hashes, with 0 for null. An element whose hash changed after insertion
        // gives a stale result.
        final int[] hashes = this.hashes;
        int result = 0;
        for (int i = 0, c = count; i < c; i++) {
            result += hashes[i];
        }
        return result;
    }

    /**
     * Returns the index of a value in the set.
     *
     * @param key The value to search for.
     * @return Returns the index of the key if it exists, else a negative integer.
     */
    public int indexOf(Object key) {
        return key == null ? indexOfNull() : indexOfValue(key, key.hashCode());
    }

    /**
     * Binary search lands somewhere in the run of equal hashes, so the run is scanned forward,
     * then backward. When nothing matches, the result is ~end, just past the run. Inserting there
     * keeps the order and shifts fewer entries. Example: hashes [3,5,5,9] with a new key of hash 5
     * give ~3.
     */
    public final int indexOfValue(Object key, int hash) {
        final int n = count;
        if (n == 0) {
            return ~0;
        }

        // A negative result is returned unchanged, and add turns it into the insert index with ~.
        int index = IntArrays.binarySearch(hashes, n, hash);

        // If the hash code wasn't found, then we have no entry for this key.
        if (index < 0) {
            return index;
        }

        // If the key at the returned index matches, that's what we want.
        if (key.equals(elements[index])) {
            return index;
        }

        // Search for a matching key after the index.
        int end;
        for (end = index + 1; end < n && hashes[end] == hash; end++) {
            if (key.equals(elements[end])) return end;
        }

        // Search for a matching key before the index.
        for (int i = index - 1; i >= 0 && hashes[i] == hash; i--) {
            if (key.equals(elements[i])) return i;
        }

        // Key not found -- return negative value indicating where a
        // new entry for this key should go.  We use the end of the
        // hash chain to reduce the number of array entries that will
        // need to be copied when inserting.
        return ~end;
    }

    /**
     * Same search as indexOfValue, for null with hash 0. A non-null element whose hash is 0 can
     * share that run.
     */
    public final int indexOfNull() {
        final int n = count;
        if (n == 0) {
            return ~0;
        }

        int index = IntArrays.binarySearch(hashes, n, 0);

        // If the hash code wasn't found, then we have no entry for this key.
        if (index < 0) {
            return index;
        }

        // If the key at the returned index matches, that's what we want.
        if (null == elements[index]) {
            return index;
        }

        // Search for a matching key after the index.
        int end;
        for (end = index + 1; end < n && hashes[end] == 0; end++) {
            if (null == elements[end]) return end;
        }

        // Search for a matching key before the index.
        for (int i = index - 1; i >= 0 && hashes[i] == 0; i--) {
            if (null == elements[i]) return i;
        }

        // Key not found -- return negative value indicating where a
        // new entry for this key should go.  We use the end of the
        // hash chain to reduce the number of array entries that will
        // need to be copied when inserting.
        return ~end;
    }

    /**
     * Returns true if the set has no elements.
     */
    @Override
    public boolean isEmpty() {
        return count <= 0;
    }

    /**
     * Adds the element if it is not already present.
     *
     * @return true if the set changed
     */
    @Override
    public boolean add(E object) {
        final int hash;
        int index;
        if (object == null) {
            hash = 0;
            index = indexOfNull();
        } else {
            hash = object.hashCode();
            index = indexOfValue(object, hash);
        }
        // A duplicate leaves the set unchanged and returns false.
        if (index >= 0) {
            return false;
        }

        index = ~index;
        if (count >= hashes.length) {
            // Growth goes from under 4 elements to 4, from under 8 to 8, then by 1.5 times.
            // Example: a full set of 8 grows to 12, and 12 grows to 18.
            final int n = count >= (BASE_SIZE*2) ? (count+(count>>1))
                    : (count >= BASE_SIZE ? (BASE_SIZE*2) : BASE_SIZE);

            final int[] ohashes = hashes;
            final Object[] oelements = elements;
            allocate(n);

            if (hashes.length > 0) {
                System.arraycopy(ohashes, 0, hashes, 0, ohashes.length);
                System.arraycopy(oelements, 0, elements, 0, oelements.length);
            }
            // Recycling must come after the copy, because it overwrites slots 0 and 1 of the old
            // arrays.
            recycle(ohashes, oelements, count);
        }

        // Shift the tail right by one to open index, keeping the hashes sorted.
        if (index < count) {
            System.arraycopy(hashes, index, hashes, index + 1, count - index);
            System.arraycopy(elements, index, elements, index + 1, count - index);
        }
        hashes[index] = hash;
        elements[index] = object;
        count++;
        return true;
    }

    /**
     * This implementation calls {@link #add(Object)} for each element in the
     * given collection.
     *
     * @return if this set changed as a result of the call
     */
    @Override
    public boolean addAll(Collection<? extends E> list) {
        // Pre-sizes for every incoming element so the loop below does not grow repeatedly.
        // Duplicates in the input leave spare capacity.
        int ensureCapacity = count + list.size();
        final int[] ohashes = hashes;
        int ohashSize = ohashes.length;

        if (ohashSize < ensureCapacity) {
            final Object[] oelements = elements;
            allocate(ensureCapacity);
            int oCount = count;
            if (oCount > 0) {
                System.arraycopy(ohashes, 0, hashes, 0, oCount);
                System.arraycopy(oelements, 0, elements, 0, oCount);
            }
            // Recycled only after the copy, for the same reason as in add.
            recycle(ohashes, oelements, count);
        }

        boolean result = false;
        for (E e : list) {
            result |= add(e);
        }
        return result;
    }

    /**
     * Removes the element if it is present.
     *
     * @return true if the set changed
     */
    @Override
    public boolean remove(Object object) {
        final int index = indexOf(object);
        if (index >= 0) {
            removeAt(index);
            return true;
        }
        return false;
    }



}
