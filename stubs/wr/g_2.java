// Stand-in for io.reactivex.internal.operators.single.SingleDoOnDispose (obfuscated name wr.g_2): its
// observer a_2 passes every signal downstream and runs the action once when the subscription is disposed
// (the caller's action is its "onCancel"; exceptions from the action go to RxJavaPlugins).
package wr;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicBoolean;

public final class g_2 {

    private g_2() {
    }

    public static final class a_2<T> implements SingleObserver<T>, Disposable {

        private final SingleObserver<? super T> downstream;
        private final Action onDispose;
        private final AtomicBoolean ran = new AtomicBoolean();
        private Disposable upstream;

        public a_2(SingleObserver<? super T> downstream, Action onDispose) {
            this.downstream = downstream;
            this.onDispose = onDispose;
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            downstream.onSubscribe(this);
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void dispose() {
            if (ran.compareAndSet(false, true)) {
                try {
                    onDispose.run();
                } catch (Throwable t) {
                    RxJavaPlugins.onError(t);
                }
            }
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
