/*
 * A property-reference object whose get reads createSubscriptionResult from a SubscriptionResult.
 * The shared INSTANCE can be passed where a getter is expected, and passing any other type throws
 * ClassCastException.
 */
package app.superapp.bridge;

public final class CreateSubscriptionResultProperty extends ss.v_2 {
    public static final CreateSubscriptionResultProperty INSTANCE = new CreateSubscriptionResultProperty();

    public CreateSubscriptionResultProperty() {
        super(SubscriptionResult.class, "createSubscriptionResult", "getCreateSubscriptionResult()Lcom/vk/superapp/api/internal/requests/app/CreateSubscriptionResult;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SubscriptionResult) obj).createSubscriptionResult;
    }
}
