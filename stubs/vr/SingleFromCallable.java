// Stand-in for io.reactivex.internal.operators.observable.ObservableFromCallable (recovered name
// vr.SingleFromCallable).
package vr;

import java.util.concurrent.Callable;

public class SingleFromCallable<T> extends r_2<T> {

    public SingleFromCallable(Callable<? extends T> callable) {
        super(callable);
    }
}
