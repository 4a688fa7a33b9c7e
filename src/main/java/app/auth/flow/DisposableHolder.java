/*
 * Holds at most one upstream subscription for an observer and lets callers dispose of it or check
 * it, so that an observer is subscribed only once.
 */
package app.auth.flow;

import disposal.Releasable;

import errors.ProtocolViolation;

import helpers.DisposalHelper;

import observers.EventObserver;

import plugins.RxPlugins;

import suggest.SimpleSuggestion;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public class DisposableHolder implements EventObserver, Releasable {
    public final AtomicReference<Releasable> subscription = new AtomicReference<>();

    @Override
    public final void onSubscribe(Releasable d) {
        AtomicReference<Releasable> atomicReference = this.subscription;
        Class<?> cls = getClass();
        Objects.requireNonNull(d, "next is null");
        // Only the first subscription is kept. A later one is disposed at once, and it is reported
        // as a protocol violation unless the holder was already disposed by then.
        if (!atomicReference.compareAndSet(null, d)) {
            d.dispose();
            if (atomicReference.get() != DisposalHelper.DISPOSED) {
                String name = cls.getName();
                RxPlugins.onError(new ProtocolViolation(SimpleSuggestion.concat("It is not allowed to subscribe with a(n) ", name, " multiple times. Please create a fresh instance of ", name, " and subscribe that to the target source instead."), 2));
            }
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public final void dispose() {
        DisposalHelper.dispose(this.subscription);
    }

    @Override
    public final boolean isDisposed() {
        // Disposal swaps in the DISPOSED sentinel, so an identity comparison with it decides the
        // answer.
        return this.subscription.get() == DisposalHelper.DISPOSED;
    }
}
