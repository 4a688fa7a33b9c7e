// Stand-in for io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged (recovered name
// flowables.FlowableDistinctUntilChanged): hands on to the real operator (final there).
package flowables;

import io.reactivex.Flowable;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Function;

import org.reactivestreams.Subscriber;

/**
 * Unlike RxJava's operator, this extends Flowable directly, so it offers no source() upstream
 * accessor.
 */
public final class FlowableDistinctUntilChanged<T, K> extends Flowable<T> {

    private final Flowable<T> source;
    private final Function<? super T, K> keySelector;
    private final BiPredicate<? super K, ? super K> comparer;

    public FlowableDistinctUntilChanged(Flowable<T> source, Function<? super T, K> keySelector, BiPredicate<? super K, ? super K> comparer) {
        this.source = source;
        this.keySelector = keySelector;
        this.comparer = comparer;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        new io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged<>(source, keySelector, comparer).subscribe(subscriber);
    }
}
