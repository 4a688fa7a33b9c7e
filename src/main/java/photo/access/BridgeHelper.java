package photo.access;

import app.bridge.error.ClientErrorResponse;
import app.bridge.error.UnknownError;
import app.webapp.events.WebAppMethod;

/**
 * Builds the client_error payload a web-app event carries when its call fails: an unknown error,
 * described by the throwable's message when there is one.
 */
public final class BridgeHelper {
    public static final BridgeHelper INSTANCE = new BridgeHelper();

    private BridgeHelper() {
    }

    public ClientErrorResponse createClientError(WebAppMethod method, BridgeApi bridge, Throwable th) {
        // Mask 3: code 1 and the default reason; the description is kept (null without a throwable).
        UnknownError reason = new UnknownError(0, null, th != null ? th.getMessage() : null, 3);
        // Mask 5: the client_error type and no request id.
        return new ClientErrorResponse(null, new ClientErrorResponse.ErrorData.UnknownErrorData(reason), null, 5);
    }

    /** The call form with defaults: bit 2 of mask leaves out the throwable. */
    public static ClientErrorResponse createClientError(BridgeHelper helper, WebAppMethod method, BridgeApi bridge, Throwable th, int mask) {
        return helper.createClientError(method, bridge, (mask & 4) != 0 ? null : th);
    }
}
