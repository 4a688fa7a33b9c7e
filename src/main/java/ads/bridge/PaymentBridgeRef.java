package ads.bridge;

import app.webview.handlers.MiniAppBridge;

/**
 * Holds the mini app bridge that payment replies go through; the field never changes.
 */
public final class PaymentBridgeRef {

    public final MiniAppBridge bridge;

    public PaymentBridgeRef(MiniAppBridge bridge) {

        dr.e_2.g(bridge, "bridge");

        this.bridge = bridge;
    }
}
