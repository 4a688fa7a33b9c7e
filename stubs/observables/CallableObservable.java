// Stand-in for io.reactivex.internal.operators.observable.ObservableDefer under a recovered name
// (observables.CallableObservable): each observer gets the source the supplier makes at subscription.
package observables;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import java.util.concurrent.Callable;

public final class CallableObservable<T> extends jr.j_2<T> {

    private final Callable<? extends ObservableSource<? extends T>> supplier;

    /** kind is the shrunken class's variant number; the defer is the only one used. */
    public CallableObservable(Callable<? extends ObservableSource<? extends T>> supplier, int kind) {
        this.supplier = supplier;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.<T>defer(supplier).subscribe(observer);
    }
}
