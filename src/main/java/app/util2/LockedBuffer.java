/*
 * Runs put and take of a buffer built with maxSize and a second argument of 1 under one public
 * lock object, so outside code can hold the same lock.
 */
package app.util2;

import pool.LinkedBuffer;

// Обёртка для LinkedBuffer с блокировкой
public class LockedBuffer<T> extends LinkedBuffer {

    public final Object lock = new Object();

    public LockedBuffer(int maxSize) {
        super(maxSize , 1);
    }

    @Override
    public boolean put(Object o) {
        synchronized (lock) {
            return super.put(o);
        }
    }

    @Override
    public T take() {
        synchronized (lock) {
            return (T) super.take();
        }
    }
}
