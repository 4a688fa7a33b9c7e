// Stand-in for io.reactivex.internal.operators.flowable.FlowableDoOnEach (recovered name
// flowables.FlowableDoOnEach): hands on to the real operator (final there).
package flowables;

import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscriber;

/**
 * Unlike RxJava's operator, this extends Flowable directly, so it offers no source() accessor for
 * its upstream.
 */
public final class FlowableDoOnEach<T> extends Flowable<T> {

    private final Flowable<T> source;
    private final Consumer<? super T> onNext;
    private final Consumer<? super Throwable> onError;
    private final Action onComplete;
    private final Action onAfterTerminate;

    public FlowableDoOnEach(Flowable<T> source, Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete, Action onAfterTerminate) {
        this.source = source;
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onAfterTerminate = onAfterTerminate;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        new io.reactivex.internal.operators.flowable.FlowableDoOnEach<>(source, onNext, onError, onComplete, onAfterTerminate).subscribe(subscriber);
    }
}
