// Stand-in for io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax (recovered name
// flowables.RequestMax): asks the subscription for everything.
package flowables;

import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

public enum RequestMax implements Consumer<Subscription> {
    INSTANCE;

    @Override
    public void accept(Subscription subscription) {
        subscription.request(Long.MAX_VALUE);
    }
}
