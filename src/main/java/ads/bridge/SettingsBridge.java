/*
 * Holds the mini-app bridge, rejects a null bridge at construction, and has no other behaviour.
 */
package ads.bridge;

import app.font.Intrinsics;
import app.webview.handlers.MiniAppBridge;

public final class SettingsBridge {
    public final MiniAppBridge bridge;

    public SettingsBridge(MiniAppBridge miniAppBridge) {
        Intrinsics.checkNotNullParameter(miniAppBridge, "bridge");
        this.bridge = miniAppBridge;
    }
}
