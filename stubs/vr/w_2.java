// Stand-in for io.reactivex.internal.operators.observable.ObservableOnErrorNext (obfuscated name vr.w_2):
// on error, continues with the observable the function gives for it.
package vr;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

public final class w_2<T> extends jr.j_2<T> {

    private final ObservableSource<T> source;
    private final Function<? super Throwable, ? extends ObservableSource<? extends T>> next;

    public w_2(ObservableSource<T> source, Function<? super Throwable, ? extends ObservableSource<? extends T>> next) {
        this.source = source;
        this.next = next;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        io.reactivex.Observable.wrap(source).onErrorResumeNext(next).subscribe(observer);
    }
}
