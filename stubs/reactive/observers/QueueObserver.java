// Stand-in for RxJava's io.reactivex.internal.observers.BlockingObserver (recovered name
// reactive.observers.QueueObserver; final, so this delegates): puts each event into the queue, TERMINATED last.
package reactive.observers;

import java.util.Queue;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.BlockingObserver;

/**
 * Unlike BlockingObserver, which is itself an AtomicReference holding the upstream Disposable,
 * this class extends nothing and keeps that state inside the wrapped observer.
 */
public final class QueueObserver<T> implements Observer<T>, Disposable {
    public static final Object TERMINATED = BlockingObserver.TERMINATED;

    private final BlockingObserver<T> real;

    public QueueObserver(Queue<Object> queue) {
        this.real = new BlockingObserver<>(queue);
    }

    @Override
    public void onSubscribe(Disposable d) {
        real.onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        real.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        real.onError(e);
    }

    @Override
    public void onComplete() {
        real.onComplete();
    }

    @Override
    public void dispose() {
        real.dispose();
    }

    @Override
    public boolean isDisposed() {
        return real.isDisposed();
    }
}
