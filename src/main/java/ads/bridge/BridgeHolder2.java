package ads.bridge;

import app.webview.handlers.MiniAppBridge;

/**
 * Holds the mini app bridge given at construction; the field never changes.
 */
public final class BridgeHolder2 {

    public final MiniAppBridge bridge;

    public BridgeHolder2(MiniAppBridge bridge) {

        dr.e_2.g(bridge, "bridge");

        this.bridge = bridge;
    }
}
