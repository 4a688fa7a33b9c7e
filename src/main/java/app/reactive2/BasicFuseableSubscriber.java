package app.reactive2;

import app.reactive.Subscriber;
import app.reactive.Subscription;
import app.superapp.SuperappServices;

import flowables.FlowableSubscriber;

import fuseable.QueueSubscription;

import plugins.RxPlugins;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

/**
 * Same as BasicFuseableObserver, but with a plain Subscriber downstream.
 */
public abstract class BasicFuseableSubscriber<T, R> implements FlowableSubscriber<T>, QueueSubscription<R> {

    public final Subscriber<? super R> downstream;
    public Subscription upstream;
    public QueueSubscription<T> queue;
    public boolean done;
    public int sourceMode;

    public BasicFuseableSubscriber(Subscriber<? super R> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onError(Throwable e) {
        // A late error goes to the global handler, so the downstream gets only one terminal event.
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
        // A second onSubscribe fails validation and leaves upstream as it was.
        if (SubscriptionHelper.validate(upstream, d)) {
            upstream = d;
            if (d instanceof QueueSubscription) {
                // Without a fusable source, queue is null and clear or isEmpty would throw.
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
        // Fatal errors propagate; otherwise upstream is cancelled so no more items arrive after
        // the error.
        SuperappServices.rethrowIfFatal(t);
        upstream.cancel();
        onError(t);
    }

    public final int requestFusion(int m) {
        QueueSubscription<T> qs = queue;
        // Requests carrying bit 4 get 0 and never reach the source.
        if (qs != null && (m & 4) == 0) {
            int p = qs.negotiateFusion(m);
            if (p != 0) {
                // A refused fusion (0) keeps the previous sourceMode.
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
    public void request(long n) {
        upstream.request(n);
    }

    @Override
    public final boolean offer(R v) {
        // The queue side is only drained by callers, never offered to.
        throw new UnsupportedOperationException("Should not be called!");
    }
}
