// Stand-in for io.reactivex.internal.operators.observable.ObservableFromCallable (recovered name
// vr.SingleFromCallable); Observer = the emitter's disposable holder.
package vr;

import java.util.concurrent.Callable;

public class SingleFromCallable<T> extends r_2<T> {

    public SingleFromCallable(Callable<? extends T> callable) {
        super(callable);
    }

    /** An emitter's holder of its current disposable (vr.b_2.a_2 is one); nr.Subscriptions.subscribe sets it. */
    public abstract static class Observer extends java.util.concurrent.atomic.AtomicReference<io.reactivex.disposables.Disposable> {
    }
}
