package analytics;

/**
 * The shown mini app's event tracker, handed out by the bridge presenter's model
 * (BridgeHandler.Model.getTracker); AppActionConsumer records through it that the
 * notifications prompt was shown.
 */
public interface EventTracker {
    void track(String event, String action);
}
