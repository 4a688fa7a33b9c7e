// Stand-in for io.reactivex.internal.operators.single.SingleDoFinally (obfuscated name wr.g_2): its
// observer a_2 passes every signal downstream and runs the action once after success, error or
// dispose (exceptions from the action go to RxJavaPlugins).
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
        private final Action onFinally;
        private final AtomicBoolean ran = new AtomicBoolean();
        private Disposable upstream;

        public a_2(SingleObserver<? super T> downstream, Action onFinally) {
            this.downstream = downstream;
            this.onFinally = onFinally;
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            downstream.onSubscribe(this);
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
            runFinally();
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
            runFinally();
        }

        @Override
        public void dispose() {
            upstream.dispose();
            runFinally();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        private void runFinally() {
            if (ran.compareAndSet(false, true)) {
                try {
                    onFinally.run();
                } catch (Throwable t) {
                    RxJavaPlugins.onError(t);
                }
            }
        }
    }
}
