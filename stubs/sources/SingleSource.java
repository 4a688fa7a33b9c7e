// Stand-in for io.reactivex.internal.operators.single.SingleCreate under a recovered name
// (sources.SingleSource); DefaultEmitter = its emitter, here a wrapper of the real one.
package sources;

import io.reactivex.SingleEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

/**
 * Unlike RxJava's SingleCreate, a Single built from a SingleOnSubscribe, this class cannot be
 * built or subscribed to; it just holds DefaultEmitter.
 */
public final class SingleSource {

    private SingleSource() {
    }

    public static final class DefaultEmitter<T> implements async.Emitter<T> {

        private final SingleEmitter<T> emitter;

        public DefaultEmitter(SingleEmitter<T> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onSuccess(T t) {
            emitter.onSuccess(t);
        }

        @Override
        public void onError(Throwable t) {
            emitter.onError(t);
        }

        @Override
        public void setDisposable(Disposable d) {
            emitter.setDisposable(d);
        }

        @Override
        public void setCancellable(Cancellable c) {
            emitter.setCancellable(c);
        }

        @Override
        public boolean isDisposed() {
            return emitter.isDisposed();
        }

        @Override
        public boolean tryOnError(Throwable t) {
            return emitter.tryOnError(t);
        }
    }
}
