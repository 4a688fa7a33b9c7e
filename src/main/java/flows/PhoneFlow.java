package flows;

import app.webview.handlers.MiniAppBridge;
import eventlog.BridgeEventLogger;

/**
 * The get-phone-number bridge call of a mini app: the bridge that gets the reply and the logger of the
 * user's choice.
 */
public final class PhoneFlow {
    public final MiniAppBridge bridge;
    public final BridgeEventLogger logger;

    public PhoneFlow(MiniAppBridge bridge, BridgeEventLogger logger) {
        this.bridge = bridge;
        this.logger = logger;
    }
}
