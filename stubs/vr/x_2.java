// Stand-in for io.reactivex.internal.operators.observable.ObservableOnErrorNext (obfuscated name vr.x_2):
// on error, continues with the observable the function gives for it.
package vr;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

public final class x_2<T> extends jr.j_2<T> {

    private final ObservableSource<T> source;
    private final Function<? super Throwable, ? extends ObservableSource<? extends T>> fallback;

    public x_2(ObservableSource<T> source, Function<? super Throwable, ? extends ObservableSource<? extends T>> fallback) {
        this.source = source;
        this.fallback = fallback;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        io.reactivex.Observable.wrap(source).onErrorResumeNext(fallback).subscribe(observer);
    }
}
