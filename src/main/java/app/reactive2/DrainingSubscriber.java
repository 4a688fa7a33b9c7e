package app.reactive2;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import app.collect.AtomicError;
import app.collect.BackpressureHelper;

import app.reactive.Subscriber;
import app.reactive.Subscription;

import flowables.FlowableSubscriber;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

/**
 * The inherited integer counts signals in flight so that only one thread talks to downstream at a
 * time.
 */
public class DrainingSubscriber<T> extends AtomicInteger implements FlowableSubscriber<T>, Subscription {
    public final Subscriber<? super T> downstream;
    public final AtomicError errors;
    public final AtomicLong requested;
    public final AtomicReference<Subscription> subscription;
    public final AtomicBoolean subscribed;
    public volatile boolean done;

    public DrainingSubscriber(Subscriber<? super T> downstream) {
        this.downstream = downstream;
        this.errors = new AtomicError();
        this.requested = new AtomicLong();
        this.subscription = new AtomicReference<>();
        this.subscribed = new AtomicBoolean();
    }

    @Override
    public void onSubscribe(Subscription s) {
        if (subscribed.compareAndSet(false, true)) {
            // Downstream is subscribed first, so it may request before upstream is stored; those
            // requests collect in requested.
            downstream.onSubscribe(this);
            AtomicReference<Subscription> atomicReference = this.subscription;
            AtomicLong requested = this.requested;
            if (SubscriptionHelper.setOnce(atomicReference, s)) {
                // getAndSet(0) replays the collected demand exactly once.
                long r = requested.getAndSet(0L);
                if (r != 0L) {
                    s.request((long) r);
                }
            }

        } else {
            s.cancel();
            // A second subscription cancels both the new one and the current one, then reports the
            // rule breach.
            cancel();
            onError(new IllegalStateException("\u00a72.12 violated: onSubscribe must be called at most once"));
        }
    }

    @Override
    public void onNext(T item) {
        Subscriber<? super T> actual = this.downstream;
        AtomicError errorHolder = this.errors;
        // An item that arrives while another signal holds the counter is dropped.
        if (this.get() == 0 && this.compareAndSet(0, 1)) {
            actual.onNext(item);
            // Nonzero here means a terminal signal came in during delivery, so it is emitted now.
            if (this.decrementAndGet() != 0) {
                errorHolder.terminateSubscriber(actual);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        this.done = true;
        Subscriber<? super T> actual = this.downstream;
        AtomicError errorHolder = this.errors;
        // Only the caller that moves the counter from 0 delivers; a concurrent onNext does it on
        // exit.
        if (errorHolder.addError(e) && this.getAndIncrement() == 0) {
            errorHolder.terminateSubscriber(actual);
        }

    }

    @Override
    public void onComplete() {
        this.done = true;
        Subscriber<? super T> actual = this.downstream;
        AtomicError errorHolder = this.errors;
        // Completion is delivered at once only when no item is being delivered.
        if (this.getAndIncrement() == 0) {
            errorHolder.terminateSubscriber(actual);
        }

    }

    @Override
    public void request(long n) {
        // Zero or negative demand cancels and signals an error, not an exception to the caller.
        if (n <= 0L) {
            cancel();
            onError(new IllegalArgumentException("\u00a73.9 violated: positive request amount required but it was " + n));
        } else {
            AtomicReference<Subscription> subscriptionContainer = this.subscription;
            AtomicLong requested = this.requested;
            Subscription subscription = (Subscription) subscriptionContainer.get();
            if (subscription != null) {
                subscription.request(n);
            } else if (SubscriptionHelper.validateRequest(n)) {
                BackpressureHelper.add(requested, n);
                // Re-checked after adding demand, since onSubscribe may have stored upstream in
                // between.
                subscription = (Subscription) subscriptionContainer.get();
                if (subscription != null) {
                    // getAndSet(0) stops this thread and onSubscribe from both forwarding the same
                    // demand.
                    long r = requested.getAndSet(0L);
                    if (r != 0L) {
                        subscription.request(r);
                    }
                }
            }
        }

    }

    @Override
    public void cancel() {
        // Once terminated, cancel does nothing.
        if (!this.done) {
            SubscriptionHelper.cancel(this.subscription);
        }

    }
}
