// Stand-in for io.reactivex.internal.operators.single.SingleDoOnSubscribe (obfuscated name wr.i_2):
// its observer a_2 hands the subscription to the consumer first, then passes every signal on.
package wr;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class i_2 {

    private i_2() {
    }

    public static final class a_2<T> implements SingleObserver<T> {

        private final SingleObserver<? super T> downstream;
        private final Consumer<? super Disposable> onSubscribe;

        public a_2(SingleObserver<? super T> downstream, Consumer<? super Disposable> onSubscribe) {
            this.downstream = downstream;
            this.onSubscribe = onSubscribe;
        }

        @Override
        public void onSubscribe(Disposable d) {
            try {
                onSubscribe.accept(d);
            } catch (Throwable t) {
                d.dispose();
                downstream.onSubscribe(d);
                downstream.onError(t);
                return;
            }
            downstream.onSubscribe(d);
        }

        /**
         * Unlike RxJava, there is no done flag, so signals that arrive after a failed onSubscribe
         * still reach downstream.
         */
        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }
    }
}
