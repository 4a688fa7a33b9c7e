// Stand-in for androidx.collection.LruCache under a recovered name (app.collect2.CacheFactory): a cache of at most
// maxSize entries whose create(key) makes a missing value.
package app.collect2;

public class CacheFactory<K, V> extends androidx.collection.LruCache<K, V> {

    public CacheFactory(int maxSize) {
        super(maxSize);
    }
}
