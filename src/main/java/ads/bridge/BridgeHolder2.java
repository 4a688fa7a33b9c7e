/*
 * Holds one MiniAppBridge, rejecting null at construction, and has no other behaviour.
 */
package ads.bridge;

import app.webview.handlers.MiniAppBridge;
import kotlin.jvm.internal.Intrinsics;

public final class BridgeHolder2 {

    public final MiniAppBridge bridge;

    public BridgeHolder2(MiniAppBridge bridge) {

        Intrinsics.checkNotNullParameter(bridge, "bridge");

        this.bridge = bridge;
    }
}
