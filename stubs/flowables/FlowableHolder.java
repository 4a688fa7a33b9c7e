// Stand-in for io.reactivex.internal.operators.flowable.FlowableOnBackpressureLatest (recovered name
// flowables.FlowableHolder): keeps only the latest item while the downstream is not ready for it.
package flowables;

import io.reactivex.Flowable;

import org.reactivestreams.Subscriber;

public final class FlowableHolder<T> extends Flowable<T> {

    private final Flowable<T> source;

    public FlowableHolder(Flowable<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        new io.reactivex.internal.operators.flowable.FlowableOnBackpressureLatest<>(source).subscribe(subscriber);
    }
}
