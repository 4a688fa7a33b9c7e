/*
 * LiveData whose value computeFunction recomputes on a database executor, first when the LiveData
 * becomes active and again whenever the invalidation observer reports a change to its tables.
 * Three flags coordinate the threads. needsRecompute starts true so the first activation computes,
 * isComputing lets only one thread compute at a time, and isDispatching ensures the observer is
 * registered only once. Invalidations reach checkRunnable on the main thread, and it schedules
 * computeRunnable only when observers are active. While active, the instance sits in the
 * registry's liveDataSet.
 */
package androidx.room;

import android.annotation.SuppressLint;

import androidx.appcompat.widget.ObserverRegistry;
import androidx.lifecycle.LiveData;

import storage.AppExecutors;
import tasks.FontExecutor;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public class InvalidatingLiveData<T> extends LiveData<T> {
    public final AppExecutors database;
    public final Callable<T> computeFunction;
    public final boolean inTransaction;
    public final ObserverRegistry invalidationTracker;
    public final InvalidationTracker.Observer observer;
    public final AtomicBoolean needsRecompute = new AtomicBoolean(true);
    public final AtomicBoolean isComputing = new AtomicBoolean(false);
    public final AtomicBoolean isDispatching = new AtomicBoolean(false);
    public final Runnable computeRunnable = new Runnable() {
        @Override
        public void run() {
            // The observer is registered once, on the first run
            if (InvalidatingLiveData.this.isDispatching.compareAndSet(false, true)) {
                InvalidationTracker invalidationTracker = InvalidatingLiveData.this.database.invalidationTracker;
                InvalidationTracker.Observer observer = InvalidatingLiveData.this.observer;
                Objects.requireNonNull(invalidationTracker);
                invalidationTracker.addObserver(new InvalidationTracker.WeakObserver(invalidationTracker, observer));
            }
            int i;
            do {
                // A run that cannot claim isComputing exits, and the thread already computing
                // picks up its work through the loops below. Suppose an invalidation sets
                // needsRecompute while thread A is inside call: the inner loop computes again. If
                // the invalidation lands after that loop ends, thread B's run exits here, and A's
                // outer loop sees the flag and goes round once more.
                if (InvalidatingLiveData.this.isComputing.compareAndSet(false, true)) {
                    Object obj = null;
                    try {
                        boolean z = false;
                        while (InvalidatingLiveData.this.needsRecompute.compareAndSet(true, false)) {
                            try {
                                obj = InvalidatingLiveData.this.computeFunction.call();
                                z = true;
                            } catch (Exception e) {
                                throw new RuntimeException("Exception while computing database live data.", e);
                            }
                        }
                        // Only the last computed value is posted, and only if something was
                        // computed; postValue hands it to the main thread.
                        if (z) {
                            InvalidatingLiveData.this.postValue((T) obj);
                        }
                        InvalidatingLiveData.this.isComputing.set(false);
                        i = z ? 1 : 0;
                    } catch (Throwable th) {
                        // isComputing is cleared on failure too, so a failed computation does not
                        // block later runs, and the wrapped RuntimeException still propagates to
                        // the executor.
                        InvalidatingLiveData.this.isComputing.set(false);
                        throw th;
                    }
                } else {
                    i = 0;
                }
                if (i == 0) {
                    return;
                }
            } while (InvalidatingLiveData.this.needsRecompute.get());
        }
    };
    public final Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            boolean hasActiveObservers = InvalidatingLiveData.this.hasActiveObservers();
            // Only a change from false to true schedules work, so invalidations that arrive while
            // a recompute is pending add no tasks. With no active observers the flag is still set,
            // and the next onActive computes.
            if (InvalidatingLiveData.this.needsRecompute.compareAndSet(false, true) && hasActiveObservers) {
                (InvalidatingLiveData.this.inTransaction ? InvalidatingLiveData.this.database.transactionExecutor : InvalidatingLiveData.this.database.queryExecutor).execute(InvalidatingLiveData.this.computeRunnable);
            }
        }
    };

    @SuppressLint({"RestrictedApi"})
    public InvalidatingLiveData(AppExecutors appExecutors, ObserverRegistry observerRegistry, boolean z, Callable<T> callable, String[] strArr) {
        this.database = appExecutors;
        this.inTransaction = z;
        this.computeFunction = callable;
        this.invalidationTracker = observerRegistry;
        this.observer = new InvalidationTracker.Observer(strArr) {
            @Override
            public void onInvalidated(Set<String> set) {
                FontExecutor executor = FontExecutor.getInstance();
                Runnable runnable = InvalidatingLiveData.this.checkRunnable;
                // checkRunnable reads hasActiveObservers, so it always runs on the main thread,
                // either directly or by being posted there.
                if (executor.isMainThread()) {
                    runnable.run();
                } else {
                    executor.postToMainThread(runnable);
                }
            }
        };
    }

    @Override
    public void onActive() {
        Set set = (Set) this.invalidationTracker.liveDataSet;
        // Each activation runs computeRunnable, but a query happens only when needsRecompute is
        // set.
        set.add(this);
        (this.inTransaction ? this.database.transactionExecutor : this.database.queryExecutor).execute(this.computeRunnable);
    }

    @Override
    public void onInactive() {
        ((Set) this.invalidationTracker.liveDataSet).remove(this);
    }
}
