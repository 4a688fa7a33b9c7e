package app.superapp.bridge;

/**
 * The callbacks a mini app's presenter (BridgeHandler) tells its screen through.
 */
public final class BridgeCallbacks {

    private BridgeCallbacks() {
    }

    /** The screen that shows a mini app: told of a bridge call that failed. */
    public interface Owner {
        void onBridgeError(Throwable error);
    }

    /** The callback the screen hands the presenter: it passes the presenter's events to the screen (owner). */
    public static final class DefaultCallback implements BridgeHandler.Callback {
        public final Owner owner;

        public DefaultCallback(Owner owner) {
            this.owner = owner;
        }
    }
}
