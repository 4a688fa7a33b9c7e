// Stand-in for io.reactivex.Single (obfuscated name io.reactivex.d_2) as the older code calls it:
// b(callable) = fromCallable, b(scheduler) = subscribeOn, a(scheduler) = observeOn,
// a(onSuccess[, onError]) = subscribe (also under its own name), f() = subscribe(), b(fn) = map, d(fn) = onErrorReturn.
package io.reactivex;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

public final class d_2<T> {

    private final Single<T> single;

    private d_2(Single<T> single) {
        this.single = single;
    }

    public static <T> d_2<T> b(Callable<? extends T> callable) {
        return new d_2<>(Single.<T>fromCallable(callable));
    }

    public d_2<T> b(Scheduler scheduler) {
        return new d_2<>(single.subscribeOn(scheduler));
    }

    public d_2<T> a(Scheduler scheduler) {
        return new d_2<>(single.observeOn(scheduler));
    }

    public io.reactivex.disposables.Disposable f() {
        return single.subscribe();
    }

    public io.reactivex.disposables.Disposable a(Consumer<? super T> onSuccess) {
        return single.subscribe(onSuccess);
    }

    public io.reactivex.disposables.Disposable a(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return single.subscribe(onSuccess, onError);
    }

    public io.reactivex.disposables.Disposable subscribe(Consumer<? super T> onSuccess,
                                                         Consumer<? super Throwable> onError) {
        return single.subscribe(onSuccess, onError);
    }

    public <R> d_2<R> b(Function<? super T, ? extends R> mapper) {
        return new d_2<>(single.map(mapper));
    }

    public d_2<T> d(Function<Throwable, ? extends T> resumeFunction) {
        return new d_2<>(single.onErrorReturn(resumeFunction));
    }
}
