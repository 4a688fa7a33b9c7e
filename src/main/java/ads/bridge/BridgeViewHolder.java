/*
 * Pairs the bridge, which must not be null, with a presenter that may be null; ViewTextAction
 * reads that presenter to reach the host view.
 */
package ads.bridge;

import app.font.Intrinsics;
import host.ActivityHost;
import app.webview.handlers.MiniAppBridge;

public final class BridgeViewHolder {
    public final MiniAppBridge bridge;
    public final ActivityHost.MiniAppPresenter view;

    public BridgeViewHolder(ActivityHost.MiniAppPresenter miniAppPresenter, MiniAppBridge miniAppBridge) {
        Intrinsics.checkNotNullParameter(miniAppBridge, "bridge");
        this.view = miniAppPresenter;
        this.bridge = miniAppBridge;
    }
}
