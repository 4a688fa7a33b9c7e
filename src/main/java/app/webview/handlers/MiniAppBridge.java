package app.webview.handlers;

import app.init.ErrorDescriptor;
import org.json.JSONObject;
import photo.access.BridgeMethod;
import photo.access.BridgeApi;

/** The JavaScript bridge of one mini-app page, as its method handlers reply through it. */
public interface MiniAppBridge extends BridgeApi {

    /** A failed call: the throwable becomes the method's error payload. */
    default void sendFailure(BridgeMethod method, Throwable th) {
        sendError(method, ErrorDescriptor.DEFAULT.describe(th, null, null));
    }

    default void sendThrowable(BridgeMethod method, Throwable th) {
        sendFailure(method, th);
    }

    default void sendResult(BridgeMethod method, JSONObject data) {
        sendResult(method, data, null);
    }
}
