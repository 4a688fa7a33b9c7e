/*
 * Routes each stream event to its own callback and also serves as the subscription's Disposable.
 * The upstream Disposable is held in this AtomicReference. Once the DISPOSED marker is in that
 * slot, the observer has terminated and no further callbacks run. Failures in the onNext or
 * onSubscribe callbacks cancel upstream and become onError. Failures in the onError or onComplete
 * callbacks go to RxPlugins.onError. Fatal errors are rethrown in both cases.
 */
package reactive.observers;

import disposables.Disposable;

import errors.FatalErrors;

import io.reactivex.exceptions.CompositeException;

import helpers.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

import plugins.RxPlugins;

import currency.drawable.Observer;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/*
 * 回调观察者实现
 * 作用:把各个事件交给对应的函数式回调处理
 */
public final class CallbackObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {

    public final Consumer<? super T> onNextConsumer;

    public final Consumer<? super Throwable> onErrorConsumer;

    public final Action onCompleteAction;

    public final Consumer<? super Disposable> onSubscribeConsumer;

    public CallbackObserver(
            Consumer<? super T> onNext,// 需要被回调的事件
            Consumer<? super Throwable> onError,
            Action onComplete,
            Consumer<? super Disposable> onSubscribe) {
        this.onNextConsumer = onNext;
        this.onErrorConsumer = onError;
        this.onCompleteAction = onComplete;
        this.onSubscribeConsumer = onSubscribe;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Only the first Disposable is stored. When setOnce refuses one, the onSubscribe callback
        // is skipped.
        if (DisposableHelper.setOnce(this, d)) {
            try {
                // The callback receives this observer rather than d, so disposing it also marks
                // the observer as terminated.
                onSubscribeConsumer.accept(this);
            } catch (Throwable ex) {
                FatalErrors.throwIfFatal(ex);
                // d is disposed but stays in the slot, not DISPOSED, so the onError below still
                // reaches the error callback.
                d.dispose();
                onError(ex);
            }
        }
    }

    @Override
    public void onNext(T t) {
        if (!isDisposed()) {
            try {
                onNextConsumer.accept(t);
            } catch (Throwable ex) {
                FatalErrors.throwIfFatal(ex);
                get().dispose();
                onError(ex);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        if (!isDisposed()) {
            // DISPOSED is set before the callback runs, so signals arriving during or after it are
            // dropped. Upstream is not disposed because it has already terminated.
            lazySet(DisposableHelper.DISPOSED);
            try {
                onErrorConsumer.accept(t);
            } catch (Throwable ex) {
                FatalErrors.throwIfFatal(ex);
                // The composite carries both the stream's error and the callback's own failure.
                RxPlugins.onError(new CompositeException(t, ex));
            }
        } else {
            // An error arriving after termination goes to the global handler instead of being
            // lost.
            RxPlugins.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                onCompleteAction.run();
            } catch (Throwable ex) {
                FatalErrors.throwIfFatal(ex);
                RxPlugins.onError(ex);
            }
        }
    }

    @Override
    public void dispose() {
        // Puts DISPOSED in the slot and disposes whatever upstream was held.
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

}
