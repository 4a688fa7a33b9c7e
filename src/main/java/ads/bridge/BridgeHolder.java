/*
 * Holds the mini-app bridge for subclasses and rejects a null bridge at construction.
 */
package ads.bridge;

import app.font.Intrinsics;
import app.webview.handlers.MiniAppBridge;

public class BridgeHolder {
    public final MiniAppBridge bridge;

    public BridgeHolder(MiniAppBridge bridge) {
        Intrinsics.checkNotNullParameter(bridge, "bridge");
        this.bridge = bridge;
    }
}
