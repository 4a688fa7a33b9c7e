// Adapter onto androidx.core.util.Pools.SimplePool (recovered name pool.LinkedBuffer): put = release, take = acquire.
package pool;

import androidx.core.util.Pools;

public class LinkedBuffer extends Pools.SimplePool<Object> {

    /** defaultsMask is the Kotlin default-arguments marker and is not read. */
    public LinkedBuffer(int maxSize, int defaultsMask) {
        super(maxSize);
    }

    public boolean put(Object o) {
        return release(o);
    }

    public Object take() {
        return acquire();
    }
}
