// Stand-in for io.reactivex.internal.operators.flowable.FlowableObserveOn (recovered name
// flowables.FlowableObserveOn): hands on to the real operator (final there).
package flowables;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;

import org.reactivestreams.Subscriber;

/**
 * Unlike RxJava's, this extends Flowable directly and so has no source() accessor.
 */
public final class FlowableObserveOn<T> extends Flowable<T> {

    private final Flowable<T> source;
    private final Scheduler scheduler;
    private final boolean delayError;
    private final int prefetch;

    public FlowableObserveOn(Flowable<T> source, Scheduler scheduler, boolean delayError, int prefetch) {
        this.source = source;
        this.scheduler = scheduler;
        this.delayError = delayError;
        this.prefetch = prefetch;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        new io.reactivex.internal.operators.flowable.FlowableObserveOn<>(source, scheduler, delayError, prefetch).subscribe(subscriber);
    }
}
