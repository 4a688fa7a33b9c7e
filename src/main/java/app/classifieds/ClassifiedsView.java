package app.classifieds;

import java.util.List;

import ads.bridge.AuthRequestHandler;
import app.init.ErrorDescriptor;
import app.webview.handlers.MiniAppBridge;
import host.ActivityHost;
import photo.access.BridgeMethod;
import photo.access.BridgeResponses;

/**
 * The scopes dialog's answer to a refused access-token request: the allowed scopes ask for the token
 * again (with retry on, so a second refusal is answered as an error), a refusal is answered to the page
 * as denied by the user.
 */
public final class ClassifiedsView implements ActivityHost.ScopesCallback {
    public final AuthRequestHandler handler;
    public final long appId;
    public final BridgeMethod method;
    public final Long userId;
    public final MiniAppBridge bridge;

    public ClassifiedsView(AuthRequestHandler handler, long appId, BridgeMethod method, Long userId, MiniAppBridge bridge) {
        this.handler = handler;
        this.appId = appId;
        this.method = method;
        this.userId = userId;
        this.bridge = bridge;
    }

    @Override
    public void onScopesAllowed(List<String> scopes) {
        this.handler.launchAuth(this.appId, scopes, true, this.method, this.userId);
    }

    @Override
    public void onScopesDenied() {
        BridgeResponses.BridgeResponseSender.sendError(this.bridge, this.method, ErrorDescriptor.ErrorCode.USER_DENIED, null, null, null, 28, null);
    }
}
