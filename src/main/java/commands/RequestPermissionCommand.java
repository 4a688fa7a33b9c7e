package commands;

import app.init.ErrorDescriptor;
import app.webview.handlers.MiniAppBridge;
import photo.access.BridgeMethod;
import photo.access.BridgeResponses;

/**
 * A mini-app bridge call that needs a permission: the bridge that gets the reply and the call's
 * method. When the user denies the permission, the call is answered with USER_DENIED.
 */
public final class RequestPermissionCommand {
    public final MiniAppBridge bridge;
    public final BridgeMethod method;

    public RequestPermissionCommand(MiniAppBridge bridge, BridgeMethod method) {
        this.bridge = bridge;
        this.method = method;
    }

    public void onPermissionDenied() {
        if (bridge != null) {
            BridgeResponses.BridgeResponseSender.sendError(bridge, method, ErrorDescriptor.ErrorCode.USER_DENIED, null, null, null, 28, null);
        }
    }
}
