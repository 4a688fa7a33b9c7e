/*
 * Keeps a stream's error in an atomic reference and ends the stream from it. addError stores a
 * Throwable or reroutes it. Each terminate method takes the value out through
 * AtomicErrorUtils.drain, treating null as plain completion and the TERMINATED marker as nothing
 * to report.
 */
package app.collect;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observer;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;

public final class AtomicError extends AtomicReference<Throwable> {
    public boolean addError(Throwable th) {
        if (AtomicErrorUtils.addThrowable(this, th)) {
            return true;
        }
        // A Throwable that AtomicErrorUtils.addThrowable refuses goes to the RxJava global error
        // handler rather than being lost.
        RxJavaPlugins.onError(th);
        return false;
    }

    public void terminate() {
        Throwable drain = AtomicErrorUtils.drain(this);
        // Without a target to notify, any real error left here is sent to the global handler.
        if (drain != null && drain != AtomicErrorUtils.TERMINATED) {
            RxJavaPlugins.onError(drain);
        }
    }

    public void terminateObserver(Observer<?> observer) {
        Throwable drain = AtomicErrorUtils.drain(this);
        if (drain == null) {
            observer.onComplete();
        } else if (drain != AtomicErrorUtils.TERMINATED) {
            observer.onError(drain);
        }
    }

    public void terminateSubscriber(Subscriber<?> subscriber) {
        Throwable drain = AtomicErrorUtils.drain(this);
        if (drain == null) {
            subscriber.onComplete();
        } else if (drain != AtomicErrorUtils.TERMINATED) {
            subscriber.onError(drain);
        }
    }
}
