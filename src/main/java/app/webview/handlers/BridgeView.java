/*
 * Adapts the presenter's view callbacks to the page bridge held in bridge. Results, JSON and
 * Throwable errors, actions and events each go to one MiniAppBridge send method. Script runs,
 * reloads and URL reads go to the bridge's WebView instead. Each WebView use reads getWebView
 * first and skips when it is null, so before a WebView exists these calls do nothing, isLoaded is
 * false and the URL is null. attachContext stores the context on the bridge, where command
 * handlers read it.
 */
package app.webview.handlers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import ads.model.AdType;
import app.init.ErrorDescriptor;
import app.model3.AdUserData;
import app.superapp.bridge.WebAppFragment;
import app.ui2.WebViewUtilsKt;
import app.webapp.events.BridgeAction;
import app.webapp.events.ResponseWithRequestId;
import app.webapp.events.WebAppMethod;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import org.json.JSONObject;
import photo.access.BridgeMethod;
import photo.access.IframeSettings;
import photo.access.WebImageProvider;
import state.ScreenState;
import ui.ViewContract;

/**
 * The mini-app page as the bridge presenter's view (BridgeHandler.view): results, errors and events the presenter
 * and its boxes give for a call are answered to the page through its bridge. Parts of the contract a page's bridge
 * has nothing for (its own view, state, menu) answer empty.
 */
public final class BridgeView implements ViewContract {
    /**
     * The only target of every forwarded callback; the context given to attachContext is kept on
     * it too.
     */
    public final MiniAppBridge bridge;

    public BridgeView(MiniAppBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void openScreen(BridgeMethod method, ErrorDescriptor.ErrorCode errorCode, Pair<String, ? extends Object> pair) {
        // Answers the method as failed with the given code, passing the pair along and null for
        // the other three arguments.
        bridge.respondFailure(method, errorCode, null, pair, null);
    }

    @Override
    public void onReceived(BridgeMethod method, JSONObject data) {
        bridge.sendResult(method, data);
    }

    @Override
    public void onPayloadReady(BridgeMethod method, JSONObject error) {
        bridge.sendError(method, error);
    }

    @Override
    public void onError(BridgeMethod method, Throwable th) {
        // A null throwable still answers the page, with the method's default error, so the call
        // does not go unanswered.
        if (th != null) {
            bridge.sendError(method, th);
        } else {
            bridge.sendDefaultError(method);
        }
    }

    @Override
    public void bindItem(WebAppMethod method, BridgeAction action) {
        bridge.sendAction(method, action);
    }

    @Override
    public void onChanged(WebAppMethod method, ResponseWithRequestId response) {
        bridge.sendResult(method, response);
    }

    @Override
    public void sendResult(BridgeMethod method, String value, JSONObject data) {
        bridge.emitEvent(method, value, data);
    }

    @Override
    public void onMessage(String script) {
        // Without a WebView the script is dropped, not queued.
        WebView webView = bridge.getWebView();
        if (webView != null) {
            WebViewUtilsKt.evaluateJs(webView, script);
        }
    }

    @Override
    public void refresh() {
        WebView webView = bridge.getWebView();
        if (webView != null) {
            webView.reload();
        }
    }

    @Override
    public void attachContext(Context context) {
        // Stored on the bridge itself; CopyTextCommand reads bridge.context and drops its call
        // while it is null.
        bridge.context = context;
    }

    @Override
    public boolean handleRequest(BridgeMethod method, boolean force) {
        // The answer is the bridge's checkAccess for the method, with force passed on unchanged.
        return bridge.checkAccess(method, force);
    }

    @Override
    public boolean handleAction(WebImageProvider provider, boolean enabled) {
        return bridge.requestAccess(provider, enabled);
    }

    @Override
    public boolean isLoaded() {
        // True means only that the bridge holds a WebView, not that a page has finished loading.
        return bridge.getWebView() != null;
    }

    @Override
    public String getAbsoluteUrl() {
        WebView webView = bridge.getWebView();
        return webView != null ? webView.getUrl() : null;
    }

    /**
     * The members from here on answer null, false or nothing. A caller asking this view for
     * labels, state, a view, a menu item or back handling gets nothing to act on, and the page
     * hears nothing.
     */
    @Override public String getLabel(WebAppMethod method) { return null; }
    @Override public String getTitle(BridgeMethod method) { return null; }
    @Override public void onActivityResultHandled(boolean result, Intent intent) { }
    @Override public void onSelected(BridgeMethod method) { }
    @Override public void onSuccess(IframeSettings settings, JSONObject data) { }
    @Override public void onConfigUpdated(IframeSettings settings, JSONObject data) { }
    @Override public void restoreState(Bundle bundle) { }
    @Override public void setItems(AdUserData userData, List<? extends AdType> list) { }
    @Override public View createView(FrameLayout frameLayout, Bundle bundle, WebAppFragment.Callbacks callbacks) { return null; }
    @Override public ScreenState getState() { return null; }
    @Override public void onCancel() { }
    @Override public void onStartLoading() { }
    @Override public void trackEvent(String event, boolean z, Map<String, String> params) { }
    @Override public boolean onBackPressed(boolean hasScreen) { return false; }
    @Override public void onRequestResult(int requestCode, boolean isSuccess, Intent intent) { }
    @Override public boolean isEnabled(int itemId) { return false; }
}
