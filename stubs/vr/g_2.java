// Stand-in for io.reactivex.internal.operators.observable.ObservableDoFinally (obfuscated name vr.g_2).
package vr;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Action;

public final class g_2<T> extends jr.j_2<T> {

    private final ObservableSource<T> source;
    private final Action onFinally;

    public g_2(ObservableSource<T> source, Action onFinally) {
        this.source = source;
        this.onFinally = onFinally;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // Unlike RxJava's class, each subscribe reruns RxJavaPlugins assembly hooks.
        io.reactivex.Observable.wrap(source).doFinally(onFinally).subscribe(observer);
    }
}
