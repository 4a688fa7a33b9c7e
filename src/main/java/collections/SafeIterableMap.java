/*
 * Keeps key-value entries in insertion order on a doubly linked chain from head to tail, with
 * linear lookup by key. Every iterator the map hands out is recorded in a weak-keyed registry, and
 * remove() tells each of them about the entry before unlinking it, so an iteration in progress can
 * step over the removed entry without failing. Ascending and descending iterators stop at the end
 * entry that existed when they were made. The SupportRemoveIterator follows the live links
 * instead, so it also reaches entries added later. Equality compares entries pairwise in order,
 * while the hash is a sum that ignores order.
 */
package collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {

    /**
     * Both ends are null exactly when the map is empty; insertEntry sets both for the first entry,
     * and remove clears both when the last one goes.
     */
    public Entry<K, V> head;
    public Entry<K, V> tail;
    /**
     * Iterators created by this map; they are notified when an entry is removed.
     */
    public WeakHashMap<SupportRemove<K, V>, Boolean> iterators = new WeakHashMap<>();
    /**
     * Count of linked entries, kept in step by insertEntry and remove; equals relies on it for a
     * quick mismatch check.
     */
    public int size = 0;

    /**
     * Walks from head calling equals on each stored key, so lookup cost grows with size, and
     * stored keys must be non-null; returns null when the walk runs off the tail.
     */
    public Entry<K, V> find(K k) {
        Entry<K, V> current = head;
        while (current != null && !current.key.equals(k)) {
            current = current.next;
        }
        return current;
    }

    /**
     * Returns an iterator that tolerates removals and also reaches entries added after its creation.
     *
     * @return the registered iterator.
     */
    public SupportRemoveIterator supportRemoveIterator() {
        SupportRemoveIterator iterator = new SupportRemoveIterator();
        // Registration lets remove() reposition this cursor; the weak key lets the iterator be
        // collected once the caller drops it.
        iterators.put(iterator, false);
        return iterator;
    }

    /**
     * Returns an entry corresponding to key-value inserted into the map.
     *
     * @param key   The key that can retrieve the value.
     * @param value The value associated with the key.
     * @return The {@link Entry} corresponding to the newly added value.
     */
    public Entry<K, V> insertEntry(K key, V value) {
        // Always appends at the tail without checking for an existing key, so callers such as
        // putIfAbsent must call find first to avoid duplicates.
        Entry<K, V> entry = new Entry<>(key, value);
        size++;
        if (tail == null) {
            head = entry;
            tail = entry;
        } else {
            tail.next = entry;
            entry.previous = tail;
            tail = entry;
        }
        return entry;
    }

    /**
     * Returns value corresponding to key if key is already present in the map, otherwise returns null.
     * If K is not present in a map, then K, V will be inserted and null is returned.
     *
     * @param key   The key to get from the map.
     * @param value The value associated with the key to be inserted if the key not present.
     * @return null if value is inserted now, otherwise returns already present value.
     */
    public V putIfAbsent(K key, V value) {
        // The stored value is never overwritten because Entry.value is final; a present key just
        // returns its current value.
        Entry<K, V> inserted = find(key);
        if (inserted != null) {
            return inserted.value;
        } else {
            insertEntry(key, value);
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap map = (SafeIterableMap) obj;
        // Different sizes cannot match, which skips the walk; with equal sizes the entries are
        // compared one by one in order.
        if (size != map.size) {
            return false;
        }
        Iterator<Map.Entry<K, V>> iterator1 = iterator();
        Iterator<Map.Entry<K, V>> iterator2 = map.iterator();
        while (iterator1.hasNext()) {
            if (!iterator2.hasNext()) {
                return false;
            }
            Map.Entry<K, V> next1 = iterator1.next();
            Map.Entry<K, V> next2 = iterator2.next();
            Object objectLhs = next1;
            Object objectRhs = next2;
            // Entries must match at each position, so [a=1, b=2] and [b=2, a=1] are unequal even
            // though they hold the same pairs.
            if (objectLhs == null && objectRhs != null) {
                return false;
            } else if (objectLhs != null && !objectLhs.equals(objectRhs)) {
                return false;
            }
        }
        if (iterator1.hasNext() || iterator2.hasNext()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Adds each entry's key^value hash, so the result does not depend on order; equal maps
        // therefore hash alike.
        int h = 0;
        Iterator<Map.Entry<K, V>> i = iterator();
        while (i.hasNext()) {
            h += i.next().hashCode();
        }
        return h;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        // The current tail becomes the stop bound, so entries appended after this call are not
        // visited by this iterator.
        AscendingIterator<K, V> iterator = new AscendingIterator<>(head, tail);
        iterators.put(iterator, false);
        return iterator;
    }

    /**
     * Removes the value from the map and returns the removed value.
     *
     * @param key The key of the {@link Entry} to remove.
     * @return The value associated with the removed {@link Entry}, otherwise returns null.
     */
    public V remove(K key) {
        Entry<K, V> entry = find(key);
        if (entry == null) {
            return null;
        }
        size--;
        // Notification must happen before unlinking, because iterators step off the removed entry
        // through its next and previous links, which are cleared below.
        if (!iterators.isEmpty()) {
            for (SupportRemove<K, V> iter : iterators.keySet()) {
                iter.entryRemoved(entry);
            }
        }

        // Bridges the neighbours around the entry. For A<->B<->C, removing B gives A.next=C and
        // C.previous=A; removing A instead makes C... rather B the new head.
        if (entry.previous != null) {
            entry.previous.next = entry.next;
        } else {
            head = entry.next;
        }

        if (entry.next != null) {
            entry.next.previous = entry.previous;
        } else {
            tail = entry.previous;
        }

        // Clearing the links detaches the entry, so a caller holding it cannot walk back into the
        // chain.
        entry.next = null;
        entry.previous = null;
        return entry.value;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        Iterator<Map.Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next().toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    /**
     * Walks previous links, so start is the entry reached first and expectedEnd the one at the
     * head side; removal moves the end bound toward the tail.
     */
    public static class DescendingIterator<K, V> extends SafeIterator<K, V> {
        public DescendingIterator(Entry<K, V> start, Entry<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        public Entry<K, V> nextNode(Entry<K, V> entry) {
            return entry.previous;
        }

        @Override
        public Entry<K, V> prevNode(Entry<K, V> entry) {
            return entry.next;
        }
    }

    public static class AscendingIterator<K, V> extends SafeIterator<K, V> {

        public AscendingIterator(Entry<K, V> start, Entry<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        public Entry<K, V> nextNode(Entry<K, V> entry) {
            return entry.next;
        }

        @Override
        public Entry<K, V> prevNode(Entry<K, V> entry) {
            return entry.previous;
        }
    }

    /**
     * current is the entry next() will return, and expectedEnd is the last entry to visit; the two
     * direction hooks let one body serve both walk orders.
     */
    public abstract static class SafeIterator<K, V> implements Iterator<Map.Entry<K, V>>, SupportRemove<K, V> {

        public Entry<K, V> expectedEnd;

        public Entry<K, V> current;

        public SafeIterator(Entry<K, V> start, Entry<K, V> expectedEnd) {
            this.expectedEnd = expectedEnd;
            this.current = start;
        }

        public abstract Entry<K, V> nextNode(Entry<K, V> entry);

        public abstract Entry<K, V> prevNode(Entry<K, V> entry);

        @Override
        public boolean hasNext() {
            return current != null;
        }

        @Override
        public Entry<K, V> next() {
            Entry<K, V> r = current;
            // After returning the end entry, or when no end was recorded, the cursor becomes null
            // and hasNext turns false.
            current = current == expectedEnd || expectedEnd == null
                    ? null : nextNode(current);
            return r;
        }

        @Override
        public void entryRemoved(Entry<K, V> entry) {
            // When the only remaining entry to visit is removed, both fields are cleared and the
            // iteration ends. For example, with current=C and expectedEnd=C, removing C ends the
            // walk.
            if (expectedEnd == entry && entry == current) {
                current = null;
                expectedEnd = null;
            }
            // Pulls the end bound back by one step. For A,B,C with end C and current B, removing C
            // makes the end B, so next() returns B and then stops.
            if (expectedEnd == entry) {
                expectedEnd = prevNode(expectedEnd);
            }
            if (current == entry) {
                // A removed current entry is skipped by advancing over its links, which are still
                // intact at this point.
                current = current == expectedEnd || expectedEnd == null
                        ? null : nextNode(current);
            }
        }
    }

    /**
     * Inner rather than static so that it reads the map's live head; atStart means no entry has
     * been returned yet.
     */
    public class SupportRemoveIterator implements Iterator<Entry<K, V>>,
            SupportRemove<K, V> {

        public Entry<K, V> cursor;
        public boolean atStart = true;

        @Override
        public void entryRemoved(Entry<K, V> entry) {
            // Steps back to the predecessor so the next call to next() lands on whatever follows
            // it after unlinking; a removed head puts the iterator back at the start, where it
            // reads the new head.
            if (entry == cursor) {
                cursor = cursor.previous;
                atStart = cursor == null;
            }
        }

        @Override
        public boolean hasNext() {
            // Before the first next(), hasNext is true whenever the map is non-empty at the time
            // it is asked.
            if (atStart) {
                return head != null;
            }
            return cursor != null && cursor.next != null;
        }

        @Override
        public Entry<K, V> next() {
            if (atStart) {
                atStart = false;
                cursor = head;
            } else {
                cursor = cursor != null ? cursor.next : null;
            }
            return cursor;
        }
    }

    public interface SupportRemove<K, V> {
        void entryRemoved(Entry<K, V> entry);
    }

    /**
     * Immutable key and value with mutable chain links; equals and hashCode use both key and
     * value, so neither may be null.
     */
    public static class Entry<K, V> implements Map.Entry<K, V> {
        public final K key;
        public final V value;
        public Entry<K, V> next;
        public Entry<K, V> previous;

        public Entry(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Entry)) {
                return false;
            }
            Entry thatEntry = (Entry) obj;
            return this.key.equals(thatEntry.key) && this.value.equals(thatEntry.value);
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public V setValue(V value) {
            // Values are final, so changes must go through remove followed by putIfAbsent.
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }

        @Override
        public int hashCode() {
            return key.hashCode() ^ value.hashCode();
        }
    }
}
