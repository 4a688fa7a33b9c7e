package app.reactive2;

import app.reactive.Subscription;
import app.superapp.SuperappServices;

import fuseable.ConditionalSubscriber;
import fuseable.QueueSubscription;

import plugins.RxPlugins;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

/**
 * Base for operators that sit between an upstream and a conditional downstream and can fuse with a
 * queue-based source.
 */
public abstract class BasicFuseableObserver<T, R> implements ConditionalSubscriber<T>, QueueSubscription<R> {

    public final ConditionalSubscriber<? super R> downstream;
    public Subscription upstream;
    public QueueSubscription<T> queue;
    public boolean done;
    public int sourceMode;

    public BasicFuseableObserver(ConditionalSubscriber<? super R> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onError(Throwable e) {
        // After a terminal event, a second error goes to the global handler, so downstream sees at
        // most one.
        if (done) {
            RxPlugins.onError(e);
        } else {
            done = true;
            downstream.onError(e);
        }
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    @Override
    public final void onSubscribe(Subscription d) {
        // validate turns away a second subscription, so upstream is set once.
        if (SubscriptionHelper.validate(upstream, d)) {
            upstream = d;
            if (d instanceof QueueSubscription) {
                // queue stays null when the source can't fuse; clear and isEmpty then throw.
                this.queue = (QueueSubscription<T>) d;
            }
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }

    @Override
    public void clear() {
        queue.clear();
    }

    public final void fail(Throwable t) {
        // Fatal errors are rethrown; otherwise upstream is cancelled before the error goes
        // downstream.
        SuperappServices.rethrowIfFatal(t);
        upstream.cancel();
        onError(t);
    }

    public final int requestFusion(int m) {
        QueueSubscription<T> qs = queue;
        // A request with bit 4 set is always refused with 0.
        if (qs != null && (m & 4) == 0) {
            int p = qs.negotiateFusion(m);
            if (p != 0) {
                // sourceMode changes only when the source accepts some mode.
                sourceMode = p;
            }
            return p;
        }
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public final boolean offer(R v) {
        // Callers read from this queue but never offer to it.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void request(long n) {
        upstream.request(n);
    }
}
