/*
 * Wraps an order as a load result. Its id is the order id, and it counts as loaded only when the
 * order is a LoadedOrder.
 */
package app.superapp.bridge;

import api.requests.Order;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionResult implements LoadResult {
    public final Order createSubscriptionResult;
    public final int id;
    public final boolean isSubscribed;

    public SubscriptionResult(Order order) {
        // A null order is rejected before any field is set.
        Intrinsics.checkNotNullParameter(order, "createSubscriptionResult");
        this.createSubscriptionResult = order;
        this.id = order.orderId;
        this.isSubscribed = order instanceof Order.LoadedOrder;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public boolean isLoaded() {
        return this.isSubscribed;
    }
}
