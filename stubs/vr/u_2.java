// Stand-in for io.reactivex.internal.operators.observable.ObservableMap (obfuscated name vr.u_2).
package vr;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

public final class u_2<T, U> extends jr.j_2<U> {

    private final ObservableSource<T> source;
    private final Function<? super T, ? extends U> mapper;

    public u_2(ObservableSource<T> source, Function<? super T, ? extends U> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(Observer<? super U> observer) {
        // Each subscribe here reruns RxJavaPlugins assembly hooks, unlike RxJava's ObservableMap.
        io.reactivex.Observable.wrap(source).map(mapper).subscribe(observer);
    }
}
