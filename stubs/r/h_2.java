// Stand-in for androidx.collection.SimpleArrayMap (obfuscated r.h_2): a thin adapter onto the real map under the
// shrunken names the code uses: c = size (kept after every change), e = indexOfKey, m = valueAt.
package r;

import androidx.collection.SimpleArrayMap;

public class h_2<K, V> extends SimpleArrayMap<K, V> {

    /** size */
    public int c;

    /** indexOfKey */
    public final int e(Object key) {
        return indexOfKey(key);
    }

    /** valueAt */
    public final V m(int index) {
        return valueAt(index);
    }

    @Override
    public V put(K key, V value) {
        V old = super.put(key, value);
        c = size();
        return old;
    }

    @Override
    public V remove(Object key) {
        V old = super.remove(key);
        c = size();
        return old;
    }

    @Override
    public V removeAt(int index) {
        V old = super.removeAt(index);
        c = size();
        return old;
    }

    @Override
    public void putAll(SimpleArrayMap<? extends K, ? extends V> array) {
        super.putAll(array);
        c = size();
    }

    @Override
    public void clear() {
        super.clear();
        c = 0;
    }
}
