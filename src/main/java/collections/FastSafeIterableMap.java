package collections;

import java.util.HashMap;

/**
 * Keeps a HashMap index over the linked entries, so find and contains avoid walking the list.
 * Every insert and remove must update both structures.
 */
public class FastSafeIterableMap<K, V> extends SafeIterableMap<K, V> {
    public HashMap<K, Entry<K, V>> entries = new HashMap<>();

    @Override
    public V putIfAbsent(K key, V value) {
        Entry<K, V> current = entries.get(key);
        if (current != null) {
            return current.value;
        } else {
            // The index stores the same Entry object that is linked into the list.
            entries.put(key, insertEntry(key, value));
            return null;
        }
    }

    @Override
    public V remove(K key) {
        // The list removal goes first, so live iterators are notified while the entry is still
        // linked.
        V removed = super.remove(key);
        entries.remove(key);
        return removed;
    }

    /**
     * Returns the {@link Entry} corresponding to K.
     *
     * @param k The key used to find the Entry.
     * @return {@link Entry} to the given key, null if no matching value.
     */
    @Override
    public Entry<K, V> find(K k) {
        return entries.get(k);
    }

    /**
     * Returns true if map contains K as a key.
     *
     * @param key The key of an {@link Entry}.
     * @return true if map contains K as a key otherwise false.
     */
    public boolean contains(K key) {
        return entries.containsKey(key);
    }
}
