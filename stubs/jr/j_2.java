// Stand-in for io.reactivex.Observable (obfuscated name jr.j_2): a thin adapter onto the real Observable
// under the shrunken member names the code calls. Operators wrap the real operator's result (a()).
package jr;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

public abstract class j_2<T> extends Observable<T> {

    /** Wraps a real observable source. */
    public static <T> j_2<T> a(ObservableSource<T> source) {
        if (source instanceof j_2) {
            return (j_2<T>) source;
        }
        return new Of<>(source);
    }

    /** timer */
    public static j_2<Long> t(long delay, TimeUnit unit) {
        return a(Observable.timer(delay, unit));
    }

    /** error: every caller hands in a Throwable */
    public static <T> j_2<T> o(Throwable error) {
        return a(Observable.error(error));
    }

    /** just */
    public static <T> j_2<T> u(T item) {
        return a(Observable.just(item));
    }

    /** blockingFirst */
    public final T g() {
        return blockingFirst();
    }

    /** subscribe(onNext, onError, onComplete) */
    public final io.reactivex.disposables.Disposable B(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        return subscribe(onNext, onError, onComplete);
    }

    /** subscribe() */
    public final io.reactivex.disposables.Disposable A() {
        return subscribe();
    }

    /** subscribe(onNext, onError) */
    public final io.reactivex.disposables.Disposable A(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(onNext, onError);
    }

    /** subscribeOn */
    public final j_2<T> D(io.reactivex.Scheduler scheduler) {
        return a(subscribeOn(scheduler));
    }

    /** observeOn */
    public final j_2<T> w(io.reactivex.Scheduler scheduler) {
        return a(observeOn(scheduler));
    }

    /** doOnEach(onNext, onError, onComplete, onAfterTerminate) */
    public final j_2<T> l(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete,
                          Action onAfterTerminate) {
        Observable<T> o = doOnNext(onNext).doOnError(onError).doOnComplete(onComplete).doAfterTerminate(onAfterTerminate);
        return a(o);
    }

    /** doOnSubscribe */
    public final j_2<T> m(Consumer<? super io.reactivex.disposables.Disposable> onSubscribe) {
        // The consumer gets the upstream handle adapted to kr.d_2 (unless it already is one),
        // whereas RxJava hands doOnSubscribe the Disposable itself.
        return a(doOnSubscribe(d -> onSubscribe.accept(kr.d_2.a(d))));
    }

    /** doAfterTerminate */
    public final j_2<T> j(Action onAfterTerminate) {
        return a(doAfterTerminate(onAfterTerminate));
    }

    /** doFinally */
    public final j_2<T> k(Action onFinally) {
        return a(doFinally(onFinally));
    }

    /** debounce */
    public final j_2<T> i(long timeout, TimeUnit unit) {
        return a(debounce(timeout, unit));
    }

    /** map */
    public final <R> j_2<R> v(Function<? super T, ? extends R> mapper) {
        return a(map(mapper));
    }

    /** filter */
    public final j_2<T> n(Predicate<? super T> predicate) {
        return a(filter(predicate));
    }

    /** doOnTerminate (the same letter as filter, called with an Action) */
    public final j_2<T> n(Action onTerminate) {
        return a(doOnTerminate(onTerminate));
    }

    /** flatMap(mapper, delayErrors, maxConcurrency) */
    public final <R> j_2<R> s(Function<? super T, ? extends ObservableSource<? extends R>> mapper, boolean delayErrors,
                              int maxConcurrency) {
        return a(flatMap(mapper, delayErrors, maxConcurrency));
    }

    /** firstOrError */
    public final q_2<T> r() {
        return q_2.a(firstOrError());
    }

    /** onErrorResumeNext */
    public final j_2<T> y(Function<? super Throwable, ? extends ObservableSource<? extends T>> next) {
        return a(onErrorResumeNext(next));
    }

    /** onErrorReturn */
    public final j_2<T> z(Function<? super Throwable, ? extends T> valueSupplier) {
        return a(onErrorReturn(valueSupplier));
    }

    /** take */
    public final j_2<T> E(long count) {
        return a(take(count));
    }

    static final class Of<T> extends j_2<T> {

        private final ObservableSource<T> source;

        /**
         * A null source is not rejected here, unlike RxJava's Observable.wrap, which throws
         * NullPointerException at once; this stub fails only when subscribed.
         */
        Of(ObservableSource<T> source) {
            this.source = source;
        }

        @Override
        protected void subscribeActual(Observer<? super T> observer) {
            source.subscribe(observer);
        }
    }
}
