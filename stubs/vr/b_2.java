// Stand-in for io.reactivex.internal.operators.observable.ObservableCreate (obfuscated name vr.b_2): runs the
// source with a new emitter (b_2.a_2 = CreateEmitter) for each observer; the real Observable.create does the work.
package vr;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

public final class b_2<T> extends jr.j_2<T> {

    private final jr.l_2<T> source;

    public b_2(jr.l_2<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // Unlike the real ObservableCreate, which passes its one CreateEmitter both to the
        // observer's onSubscribe and to the source, here the observer gets the emitter
        // Observable.create makes, and the source gets an a_2 wrapping it; signals and disposal
        // pass through, so only which object each side holds differs.
        Observable.<T>create(real -> source.a(new a_2<>(real))).subscribe(observer);
    }

    /**
     * The emitter the source gets, under the shrunken names: e = onNext, c = tryOnError, a = onComplete,
     * n = isDisposed. As an AtomicReference it is also the holder DisposableHelper.set fills.
     */
    public static final class a_2<T> extends SingleFromCallable.Observer implements jr.k_2<T> {

        private final ObservableEmitter<T> emitter;

        a_2(ObservableEmitter<T> emitter) {
            this.emitter = emitter;
            emitter.setDisposable(new Disposable() {
                @Override
                public void dispose() {
                    Disposable d = getAndSet(io.reactivex.internal.disposables.DisposableHelper.DISPOSED);
                    if (d != null) {
                        d.dispose();
                    }
                }

                @Override
                public boolean isDisposed() {
                    return io.reactivex.internal.disposables.DisposableHelper.isDisposed(get());
                }
            });
        }

        public void e(T value) {
            onNext(value);
        }

        public boolean c(Throwable error) {
            return tryOnError(error);
        }

        public void a() {
            onComplete();
        }

        public boolean n() {
            return isDisposed();
        }

        @Override
        public void onNext(T value) {
            emitter.onNext(value);
        }

        @Override
        public void onError(Throwable error) {
            emitter.onError(error);
        }

        @Override
        public void onComplete() {
            emitter.onComplete();
        }

        @Override
        public void setDisposable(Disposable d) {
            io.reactivex.internal.disposables.DisposableHelper.set(this, d);
        }

        @Override
        public void setCancellable(Cancellable c) {
            setDisposable(new io.reactivex.internal.disposables.CancellableDisposable(c));
        }

        @Override
        public boolean isDisposed() {
            return emitter.isDisposed();
        }

        @Override
        public ObservableEmitter<T> serialize() {
            return emitter.serialize();
        }

        @Override
        public boolean tryOnError(Throwable error) {
            return emitter.tryOnError(error);
        }
    }
}
