// Stand-in for io.reactivex.internal.operators.observable.ObservableFromCallable (obfuscated name vr.r_2).
package vr;

import io.reactivex.Observer;

import java.util.concurrent.Callable;

public class r_2<T> extends jr.j_2<T> {

    private final Callable<? extends T> callable;

    public r_2(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // Each subscribe reruns RxJavaPlugins assembly hooks, unlike RxJava.
        io.reactivex.Observable.<T>fromCallable(callable).subscribe(observer);
    }
}
