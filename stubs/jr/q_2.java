// Stand-in for io.reactivex.Single (obfuscated name jr.q_2): a thin adapter onto the real Single under the
// shrunken member names the code calls. Operators wrap the real operator's result (a()).
package jr;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public abstract class q_2<T> extends Single<T> implements u_2<T> {

    /** Wraps a real single source. */
    public static <T> q_2<T> a(SingleSource<T> source) {
        if (source instanceof q_2) {
            return (q_2<T>) source;
        }
        return new Of<>(source);
    }

    /** error */
    public static <T> q_2<T> i(Throwable error) {
        return a(Single.<T>error(error));
    }

    /** delay(time, unit, scheduler, delayError) */
    public final q_2<T> d(long time, TimeUnit unit, io.reactivex.Scheduler scheduler, boolean delayError) {
        return a(delay(time, unit, scheduler, delayError));
    }

    /** subscribeOn */
    public final q_2<T> q(io.reactivex.Scheduler scheduler) {
        return a(subscribeOn(scheduler));
    }

    /** observeOn */
    public final q_2<T> m(io.reactivex.Scheduler scheduler) {
        return a(observeOn(scheduler));
    }

    /** subscribe(observer) */
    public final void b(SingleObserver<? super T> observer) {
        subscribe(observer);
    }

    /** subscribe(onSuccess, onError) */
    public final io.reactivex.disposables.Disposable o(io.reactivex.functions.Consumer<? super T> onSuccess, io.reactivex.functions.Consumer<? super Throwable> onError) {
        return subscribe(onSuccess, onError);
    }

    /** map */
    public final <R> q_2<R> j(Function<? super T, ? extends R> mapper) {
        return a(map(mapper));
    }

    /** flatMap */
    public final <R> q_2<R> l(Function<? super T, ? extends SingleSource<? extends R>> mapper) {
        return a(flatMap(mapper));
    }

    /** doOnSubscribe (the handle handed on as kr.d_2, as the callers cast it) */
    public final q_2<T> g(io.reactivex.functions.Consumer<? super io.reactivex.disposables.Disposable> onSubscribe) {
        return a(doOnSubscribe(d -> onSubscribe.accept(kr.d_2.a(d))));
    }

    /** doOnSuccess */
    public final q_2<T> h(io.reactivex.functions.Consumer<? super T> onSuccess) {
        return a(doOnSuccess(onSuccess));
    }

    /** onErrorResumeNext */
    public final q_2<T> n(Function<? super Throwable, ? extends SingleSource<? extends T>> resume) {
        return a(onErrorResumeNext(resume));
    }

    /** doOnError */
    public final q_2<T> f(io.reactivex.functions.Consumer<? super Throwable> onError) {
        return a(doOnError(onError));
    }

    /** doFinally */
    public final q_2<T> e(io.reactivex.functions.Action onFinally) {
        return a(doFinally(onFinally));
    }

    static final class Of<T> extends q_2<T> {

        private final SingleSource<T> source;

        Of(SingleSource<T> source) {
            this.source = source;
        }

        @Override
        protected void subscribeActual(SingleObserver<? super T> observer) {
            source.subscribe(observer);
        }
    }

    /** toObservable */
    public final j_2<T> r() {
        return j_2.a(toObservable());
    }
}
