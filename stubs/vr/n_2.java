// Stand-in for io.reactivex.internal.operators.observable.ObservableFilter (obfuscated name vr.n_2).
package vr;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Predicate;

public final class n_2<T> extends jr.j_2<T> {

    private final ObservableSource<T> source;
    private final Predicate<? super T> predicate;

    public n_2(ObservableSource<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // Each subscribe here reruns RxJavaPlugins assembly hooks, unlike RxJava's
        // ObservableFilter.
        io.reactivex.Observable.wrap(source).filter(predicate).subscribe(observer);
    }
}
