// Stand-in for io.reactivex.internal.disposables.CancellableDisposable (obfuscated name nr.a_2):
// dispose runs the cancellable once.
package nr;

import io.reactivex.functions.Cancellable;

import java.util.concurrent.atomic.AtomicReference;

public class a_2 extends AtomicReference<Cancellable> implements io.reactivex.disposables.Disposable {

    public a_2(Cancellable cancellable) {
        super(cancellable);
    }

    @Override
    public void dispose() {
        Cancellable c = getAndSet(null);
        if (c != null) {
            try {
                c.cancel();
            } catch (Exception e) {
                io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                io.reactivex.plugins.RxJavaPlugins.onError(e);
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == null;
    }
}
