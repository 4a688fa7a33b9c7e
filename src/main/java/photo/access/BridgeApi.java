package photo.access;

import android.webkit.WebView;
import app.init.ErrorDescriptor;
import app.webapp.events.BridgeAction;
import app.webapp.events.ResponseWithRequestId;
import app.webapp.events.WebAppMethod;
import org.json.JSONObject;

/** The web-view side of a mini-app bridge: events and typed results sent to the page. */
public interface BridgeApi extends BridgeResponses {
    WebView getWebView();

    /** Sends an already built reply object to the page. */
    void dispatchJson(JSONObject json);

    /** The request id the page gave for method's pending call, or null. */
    String getRequestId(BridgeMethod method);

    void respondWithRequestId(BridgeMethod method, JSONObject data, String requestId);

    void emitEvent(BridgeMethod method, String value, JSONObject data);

    void sendResult(WebAppMethod method, ResponseWithRequestId response);

    void sendAction(WebAppMethod method, BridgeAction action);

    /** A failed call: the throwable becomes the method's error payload. */
    default void sendError(BridgeMethod method, Throwable th) {
        sendError(method, ErrorDescriptor.DEFAULT.describe(th, null, null));
    }

    default void sendThrowable(BridgeMethod method, Throwable th) {
        sendError(method, th);
    }

    default void sendJsonError(BridgeMethod method, JSONObject error) {
        sendError(method, error);
    }

    /** An error reply that carries the method's result data. */
    default void sendErrorResult(BridgeMethod method, JSONObject data) {
        sendError(method, data);
    }

    /** A failed call answered under the page's request id (request_id beside the error data). */
    default void respondFailure(BridgeMethod method, ErrorDescriptor.Code code, String reason, kotlin.Pair<String, ?> state,
            String requestId) {
        java.util.Map<String, Object> extra = new java.util.HashMap<>();
        if (state != null) {
            extra.put(state.getFirst(), state.getSecond());
        }
        if (requestId != null) {
            extra.put("request_id", requestId);
        }
        sendError(method, ErrorDescriptor.clientError(code, reason, extra));
    }

    default void sendDefaultError(BridgeMethod method) {
        sendError(method, ErrorDescriptor.ErrorCode.UNKNOWN_ERROR, null);
    }

    boolean requestAccess(WebImageProvider provider, boolean force);

    /** Sends a raw JSON text as method's result (force: even when no call is pending). */
    void send(BridgeMethod method, String json, boolean force);

    static void send$default(BridgeApi bridge, BridgeMethod method, String json, boolean force, int mask, Object marker) {
        bridge.send(method, json, (mask & 4) == 0 && force);
    }
}
