/*
 * Holds one non-null bridge so that the permission-command actions can reach its presenter when
 * they are invoked.
 */
package ads.bridge;

import app.webview.handlers.MiniAppBridge;
import app.font.Intrinsics;

public class ActionBridgeHolder {
    public final MiniAppBridge bridge;

    public ActionBridgeHolder(MiniAppBridge miniAppBridge) {
        Intrinsics.checkNotNullParameter(miniAppBridge, "bridge");
        this.bridge = miniAppBridge;
    }
}
