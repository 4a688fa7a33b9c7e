/*
 * Binds to Android services by ComponentName and caches one ServiceHolder per component in a
 * concurrent map. connect reuses a holder whose value is set; otherwise it creates a holder with a
 * latch and ServiceConnection, or re-arms a disconnected one. It then marks the holder binding and
 * calls bindService. waitForService drives connect up to three times, waiting on the holder's
 * latch within one shared deadline. Subclasses supply the intent action and onServiceBound, and
 * appContext must be set before connecting.
 */
package app.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.util.StringComparators;

import java.util.Comparator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.jvm.internal.Intrinsics;

public abstract class ServiceBinder<T> {
    public Context appContext;
    public final ConcurrentHashMap<ComponentName, ServiceHolder<T>> connections = new ConcurrentHashMap<>();
    public final Comparator<String> comparator = StringComparators.DEFAULT;
    public final ReentrantLock lock = new ReentrantLock();

    /**
     * Returns the time left before the deadline, floored at zero. For example, with timeoutMillis
     * 5000 and 7000 ms elapsed it returns 0, so the latch wait does not block.
     */
    public final long remainingTimeout(long startTime, long timeoutMillis) {
        return Math.max(timeoutMillis - (System.currentTimeMillis() - startTime), 0L);
    }
    
    public final T waitForService(ComponentName component, long startTime, long timeoutMillis) {
        T result = null;
        int attempts = 3;
        // A null holder from a failed bind uses up an attempt without waiting, so three failed
        // binds return null.
        while (result == null && attempts-- > 0) {
            ServiceHolder<T> holder = this.connect(component);
            if (holder == null) {
                continue;
            }

            T value = holder.value;
            if (value != null) {
                return value;
            }

            boolean connected = false;
            // Every attempt counts from the original startTime, so all attempts share one
            // deadline. An interrupt restores the flag and is treated like a timeout.
            long timeout = this.remainingTimeout(startTime, timeoutMillis);
            try {
                connected = holder.latch.await(timeout, TimeUnit.MILLISECONDS);
            }
            catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }

            // A timed-out or interrupted wait ends the loop with result still null.
            if (!connected) {
                break;
            }
            
            result = holder.value;
            if (result == null) {
                // If the latch opened but this holder has no value, the holder currently mapped
                // for the component is tried. If its value is also null, the loop spends another
                // attempt.
                ServiceHolder<T> current = this.connections.get(component);
                if (current != null) {
                    result = current.value;
                    continue;
                }

                result = null;
            }
        }
        
        return result;
    }

    public abstract String getIntentAction();

    public Context getAppContext() {
        Context context = this.appContext;
        // Reading before appContext is assigned throws instead of returning null.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        return context;
    }

    public abstract void onServiceBound(ServiceHolder<T> holder, IBinder iBinder);

    public final ServiceHolder<T> connect(final ComponentName component) {
        Intrinsics.checkNotNullParameter(component, "component");
        final ss.a0_2<ServiceHolder<T>> ref = new ss.a0_2<>();
        ServiceHolder<T> existing = ref.a = this.connections.get(component);
        if ((existing != null ? existing.value : null) != null) {
            return existing;
        }

        final CountDownLatch latch = new CountDownLatch(1);
        if (ref.a == null) {
            // The callbacks look the holder up by component at call time, so a component with no
            // mapped holder is ignored.
            ServiceConnection conn = new ServiceConnection() {
                @Override
                public void onServiceConnected(final ComponentName name, final IBinder service) {
                    ServiceHolder<T> holder = ServiceBinder.this.connections.get(component);
                    if (holder == null) {
                        return;
                    }

                    synchronized (holder.lock) {
                        // Under the holder's lock, onServiceBound runs before the state is set to
                        // connected and the latch is released, so waiters wake only after it has
                        // run.
                        ServiceBinder.this.onServiceBound(ref.a, service);
                        holder.state = 1;
                        holder.latch.countDown();
                    }
                }

                @Override
                public void onServiceDisconnected(final ComponentName name) {
                    ServiceHolder<T> holder = ServiceBinder.this.connections.get(component);
                    if (holder == null) {
                        return;
                    }

                    synchronized (holder.lock) {
                        holder.value = null;
                        holder.state = 2;
                    }
                }
            };

            ref.a = new ServiceHolder<T>(latch, conn);

            this.connections.put(component, ref.a);
        }
        else {
            synchronized (ref.a.lock) {
                ServiceHolder<T> holder = ref.a;
                // The condition reduces to state == 2; a holder that is binding or connected keeps
                // its current latch.
                if (holder.state != 0 && holder.state != 1 && holder.state == 2) {
                    // release waiters of the lost connection and wait on a fresh latch
                    holder.latch.countDown();
                    ref.a.latch = latch;
                }
            }
        }
        
        synchronized (ref.a.lock) {
            // New and reused holders alike are marked binding before bindService is called.
            ref.a.state = 0;
        }
        
        Intent intent = new Intent(this.getIntentAction()).setComponent(component);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(intentName)\n     \u2026 .setComponent(component)");
        boolean bound = false;
        try {
            // 1 = Context.BIND_AUTO_CREATE
            bound = this.getAppContext().bindService(intent, ref.a.connection, 1);
        } catch (Exception ignored) {
        }
        
        // A false result or an exception from bindService yields null, but the holder stays in the
        // map for the next call to reuse.
        return bound ? ref.a : null;
    }
}
