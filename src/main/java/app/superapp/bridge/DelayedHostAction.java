package app.superapp.bridge;

/**
 * An action on a mini app's presenter posted for later (AppActionConsumer); kind 1, after the app was removed from
 * the user's apps, reloads the app's page so it shows the app as removed.
 */
public final class DelayedHostAction implements Runnable {
    public final BridgeHandler host;
    public final int kind;

    public DelayedHostAction(BridgeHandler host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void run() {
        host.reload();
    }
}
