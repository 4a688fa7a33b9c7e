/*
 * Reports the outcome of an open-app dialog to the web app through the bridge. The inactive-screen
 * and invalid-params callbacks each send an OPEN_APP error with the matching code, and success
 * sends result true. When notifyResult is set, success also sends an empty text reply through
 * sendReply.
 */
package app.webview.handlers;

import app.init.ErrorDescriptor;
import app.sdk.DialogController;
import io.Reply;
import photo.access.BridgeMethod;
import photo.access.BridgeResponses.BridgeResponseSender;
import app.auth.login.JsonHelper;

import org.json.JSONObject;

public final class OpenAppListener implements DialogController.DialogListener {
    public final MiniAppBridge target;
    /**
     * Fixed at construction; when true, onSuccess sends an empty JSON text reply after the result.
     */
    public final boolean notifyResult;

    public OpenAppListener(MiniAppBridge bridgeApi, boolean notifyResult) {
        this.target = bridgeApi;
        this.notifyResult = notifyResult;
    }

    @Override
    public void onInactiveScreen() {
        BridgeResponseSender.sendError$default(this.target, BridgeMethod.OPEN_APP, ErrorDescriptor.ErrorCode.INACTIVE_SCREEN, null, null, null, 28, null);
    }

    @Override
    public void onInvalidParams() {
        BridgeResponseSender.sendError$default(this.target, BridgeMethod.OPEN_APP, ErrorDescriptor.ErrorCode.INVALID_PARAMS, null, null, null, 28, null);
    }

    @Override
    public void onSuccess() {
        // The OPEN_APP result is sent first, before the optional extra reply.
        BridgeResponseSender.sendResult$default(this.target, BridgeMethod.OPEN_APP, JsonHelper.createJsonObject("result", true, "JSONObject().put(\"result\", true)"), null, 4, null);
        if (this.notifyResult) {
            this.target.sendReply(new Reply.TextReply(new JSONObject()), true);
        }
    }
}
