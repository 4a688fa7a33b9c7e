// Stand-in for io.reactivex.internal.operators.observable.ObservableJust (obfuscated name vr.t_2).
package vr;

import io.reactivex.Observer;

public class t_2<T> extends jr.j_2<T> {

    private final T value;

    public t_2(T value) {
        this.value = value;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // Each subscribe reruns RxJavaPlugins assembly hooks.
        io.reactivex.Observable.just(value).subscribe(observer);
    }
}
