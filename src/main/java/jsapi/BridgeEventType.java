package jsapi;

/**
 * The events the app sends a mini app on its own (a periodic stream's readings, AdRefreshController.platform);
 * the constants join with the handlers that name them.
 */
public enum BridgeEventType {
}
