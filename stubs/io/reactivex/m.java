// Stand-in for io.reactivex.Observable (obfuscated name io.reactivex.m) as the older code calls it:
// a(callable) = fromCallable, b(item) = just, a(other) = concatWith, b(scheduler) = subscribeOn,
// a(scheduler) = observeOn, a(mapper) = map, a(onNext[, onError]) = subscribe.
package io.reactivex;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

public final class m<T> {

    private final Observable<T> observable;

    private m(Observable<T> observable) {
        this.observable = observable;
    }

    public static <T> m<T> a(Callable<? extends T> callable) {
        return new m<>(Observable.<T>fromCallable(callable));
    }

    public static <T> m<T> b(T item) {
        return new m<>(Observable.just(item));
    }

    public m<T> a(m<? extends T> other) {
        return new m<>(observable.concatWith(other.observable));
    }

    public m<T> b(Scheduler scheduler) {
        return new m<>(observable.subscribeOn(scheduler));
    }

    public m<T> a(Scheduler scheduler) {
        return new m<>(observable.observeOn(scheduler));
    }

    public <R> m<R> a(Function<? super T, ? extends R> mapper) {
        return new m<>(observable.<R>map(mapper));
    }

    public io.reactivex.disposables.Disposable a(Consumer<? super T> onNext) {
        return observable.subscribe(onNext);
    }

    public io.reactivex.disposables.Disposable a(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return observable.subscribe(onNext, onError);
    }
}
