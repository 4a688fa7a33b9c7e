package app.reactive2;

import java.util.concurrent.atomic.AtomicReference;

import app.reactive.Subscription;
import app.superapp.SuperappServices;

import disposables.Disposable;

import io.reactivex.exceptions.CompositeException;

import flowables.FlowableSubscriber;

import functions.Action2;
import functions.Consumer;

import plugins.RxPlugins;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

/**
 * The inherited reference holds the upstream; CANCELLED marks it as terminated or disposed.
 */
public final class LambdaSubscriber<T> extends AtomicReference<Subscription> implements FlowableSubscriber<T>, Subscription, Disposable {

    public final Consumer<? super T> nextConsumer;
    public final Consumer<? super Throwable> errorConsumer;
    public final Action2 completeAction;
    public final Consumer<? super Subscription> subscribeConsumer;

    public LambdaSubscriber(Consumer<? super T> nextConsumer, Consumer<? super Throwable> errorConsumer, Action2 completeAction, Consumer<? super Subscription> subscribeConsumer) {
        this.nextConsumer = nextConsumer;
        this.errorConsumer = errorConsumer;
        this.completeAction = completeAction;
        this.subscribeConsumer = subscribeConsumer;
    }

    @Override
    public void onError(Throwable t) {
        if (get() != SubscriptionHelper.CANCELLED) {
            // Marked cancelled before the callback, so errors or completions it triggers go to the
            // global handler.
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                errorConsumer.accept(t);
            } catch (Throwable ex) {
                SuperappServices.rethrowIfFatal(ex);
                // Both the original and the handler's own failure are reported together.
                RxPlugins.onError(new CompositeException(t, ex));
            }
        } else {
            // Errors after termination aren't dropped; they reach the global handler.
            RxPlugins.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (get() != SubscriptionHelper.CANCELLED) {
            // Completion after termination is silently ignored, and the action runs at most once.
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                completeAction.run();
            } catch (Throwable t) {
                SuperappServices.rethrowIfFatal(t);
                RxPlugins.onError(t);
            }
        }
    }

    @Override
    public void onNext(T item) {
        // Items arriving after dispose are dropped.
        if (!isDisposed()) {
            try {
                nextConsumer.accept(item);
            } catch (Throwable t) {
                SuperappServices.rethrowIfFatal(t);
                get().cancel();
                onError(t);
            }
        }
    }

    @Override
    public void onSubscribe(Subscription s) {
        // setOnce admits only the first subscription.
        if (SubscriptionHelper.setOnce(this, s)) {
            try {
                subscribeConsumer.accept(this);
            } catch (Throwable t) {
                SuperappServices.rethrowIfFatal(t);
                // The consumer failed, so the just-accepted subscription is cancelled and the
                // error is reported.
                s.cancel();
                onError(t);
            }
        }
    }

    @Override
    public void request(long n) {
        get().request(n);
    }

    @Override
    public void dispose() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public void cancel() {
        SubscriptionHelper.cancel(this);
    }
}
