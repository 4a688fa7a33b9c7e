// Stand-in for io.reactivex.internal.observers.ConsumerSingleObserver (obfuscated name qr.h_2): a single
// observer calling onSuccess or onError, and a disposable.
package qr;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Unlike RxJava's ConsumerSingleObserver, this does not implement LambdaConsumerIntrospection, so
 * it offers no hasCustomOnError.
 */
public final class h_2<T> extends AtomicReference<Disposable> implements SingleObserver<T>, kr.Disposable {

    private final Consumer<? super T> onSuccess;
    private final Consumer<? super Throwable> onError;

    public h_2(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onSuccess(T value) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            onSuccess.accept(value);
        } catch (Throwable e) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(e);
            io.reactivex.plugins.RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            onError.accept(e);
        } catch (Throwable inner) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(inner);
            io.reactivex.plugins.RxJavaPlugins.onError(new io.reactivex.exceptions.CompositeException(e, inner));
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
