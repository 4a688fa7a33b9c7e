// Stand-in for an LruCache under an obfuscated name (app.collect2.f_2): c = get, d = put, b = entryRemoved;
// the androidx LruCache adapter CacheFactory under the letter names.
package app.collect2;

public class f_2 extends CacheFactory<Object, Object> {

    public f_2(int maxSize) {
        super(maxSize);
    }

    public final Object c(Object key) {
        return get(key);
    }

    public final Object d(Object key, Object value) {
        return put(key, value);
    }

    /** Called when an entry is evicted, removed or replaced. */
    public void b(boolean evicted, Object key, Object oldValue, Object newValue) {
    }

    @Override
    protected final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        b(evicted, key, oldValue, newValue);
    }
}
