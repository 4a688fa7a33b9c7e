package api.requests;

/**
 * The parameters of an order a mini-app action starts, as the shortcut presenter sets them when a
 * mini-app is pinned to the home screen: two flags, an amount, the action's type and its item.
 */
public final class OrderParams {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final long amount;
    public final Type type;
    public final String item;

    public enum Type {
        ADD_TO_MAIN_SCREEN
    }

    public OrderParams(boolean firstFlag, boolean secondFlag, long amount, Type type, String item) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.amount = amount;
        this.type = type;
        this.item = item;
    }
}
