// Stand-in for RxJava 3's io.reactivex.rxjava3.internal.observers.LambdaObserver (recovered name
// observers.ResultObserver), taking the RxJava 2 consumers the callers hold: delegates to the real one.
package observers;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;

public final class ResultObserver<T> implements Observer<T>, Disposable {
    private final LambdaObserver<T> real;

    public ResultObserver(io.reactivex.functions.Consumer<? super T> onNext,
                          io.reactivex.functions.Consumer<? super Throwable> onError) {
        // Takes RxJava 2 consumers instead of RxJava 3 ones; completion and subscription are fixed
        // no-ops, which LambdaObserver's callers choose themselves.
        this.real = new LambdaObserver<>(onNext::accept, onError::accept, Functions.EMPTY_ACTION, Functions.emptyConsumer());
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
