/*
 * Per-component binding record shared by ServiceBinder and its connection callbacks. The holder is
 * its own lock, guarding changes to state, latch and value.
 */
package app.service;

import android.content.ServiceConnection;

import java.util.concurrent.CountDownLatch;

public final class ServiceHolder<T> {
    public CountDownLatch latch;
    public final ServiceConnection connection;
    // 0 = binding, 1 = connected, 2 = disconnected
    public int state;
    public T value;
    public final ServiceHolder<T> lock;

    public ServiceHolder(CountDownLatch latch, ServiceConnection connection) {
        this.latch = latch;
        this.connection = connection;
        this.lock = this;
    }
}
