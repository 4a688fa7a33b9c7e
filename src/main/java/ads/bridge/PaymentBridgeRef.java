/*
 * Holds the bridge through which PaymentAvailabilityConsumer answers, and rejects null at
 * construction.
 */
package ads.bridge;

import app.webview.handlers.MiniAppBridge;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentBridgeRef {

    public final MiniAppBridge bridge;

    public PaymentBridgeRef(MiniAppBridge bridge) {

        Intrinsics.checkNotNullParameter(bridge, "bridge");

        this.bridge = bridge;
    }
}
