// Stand-in for io.reactivex.internal.operators.flowable.FlowableCreate (obfuscated name sr.c_2):
// Flowable.create(source, strategy), mode = BackpressureStrategy ordinal. Its emitter b_2 gives the
// source c() = isCancelled and b = the holder whose disposable is disposed on cancel.
package sr;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;
import io.reactivex.internal.disposables.SequentialDisposable;

import org.reactivestreams.Subscriber;

public final class c_2<T> extends jr.d_2<T> {

    private final jr.f_2<T> source;
    private final BackpressureStrategy strategy;

    public c_2(jr.f_2<T> source, int mode) {
        this.source = source;
        // FlowableCreate takes the BackpressureStrategy itself; this takes its ordinal, so a mode
        // outside 0 to 4 throws ArrayIndexOutOfBoundsException.
        this.strategy = BackpressureStrategy.values()[mode];
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        Flowable.<T>create(emitter -> source.collect(new b_2<>(emitter)), strategy).subscribe(subscriber);
    }

    public static final class b_2<T> implements jr.e_2<T> {

        private final FlowableEmitter<T> emitter;
        public final SequentialDisposable b = new SequentialDisposable();

        b_2(FlowableEmitter<T> emitter) {
            this.emitter = emitter;
            emitter.setDisposable(b);
        }

        /** isCancelled */
        public boolean c() {
            return emitter.isCancelled();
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
            // RxJava's emitter sets this with SequentialDisposable.update, which disposes the one
            // it displaces; replace here leaves that one undisposed.
            b.replace(d);
        }

        @Override
        public void setCancellable(Cancellable c) {
            setDisposable(new io.reactivex.internal.disposables.CancellableDisposable(c));
        }

        @Override
        public long requested() {
            return emitter.requested();
        }

        @Override
        public boolean isCancelled() {
            return emitter.isCancelled();
        }

        @Override
        public FlowableEmitter<T> serialize() {
            return emitter.serialize();
        }

        @Override
        public boolean tryOnError(Throwable error) {
            return emitter.tryOnError(error);
        }
    }
}
