/*
 * Helpers for a web view bridge. One reports an OPEN_EXTERNAL_LINK error with the given state map
 * attached as a JSON state_description. The other runs JavaScript in a WebView.
 */
package app.ui2;

import android.webkit.WebView;

import app.font.Intrinsics;

import app.init.ErrorDescriptor;

import app.webview.handlers.MiniAppBridge;

import kotlin.Pair;

import java.util.Map;

import org.json.JSONObject;

import photo.access.BridgeMethod;
import photo.access.BridgeResponses;

public final class WebViewUtilsKt {
    public static final void sendErrorState(MiniAppBridge bridge, ErrorDescriptor.Code error, Map<String, ? extends Object> state) {
        Intrinsics.checkNotNullParameter(error, "error");
        BridgeMethod method = BridgeMethod.OPEN_EXTERNAL_LINK;
        // The map's entries become the fields of the JSON object sent under state_description.
        JSONObject description = new JSONObject(state);
        BridgeResponses.Defaults.sendError(bridge, method, error, null, new Pair<>("state_description", description), null, 20, null);
    }

    // Falls back to a javascript: URL when evaluateJavascript fails.
    public static final void evaluateJs(WebView webView, String str) {
        try {
            webView.evaluateJavascript(str, null);
        } catch (Exception ignore) {
            // A javascript: URL runs the script as a navigation; like the null callback above, it
            // yields no result to the caller.
            webView.loadUrl("javascript:" + str);
        }
    }
}
