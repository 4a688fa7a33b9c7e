/*
 * Handles failures of the access-token request that AuthRequestAction starts, turning each one
 * into either a scopes dialog or an error reply on the bridge. It inspects the throwable's cause,
 * or the throwable itself when there is no cause. When retrying is not allowed and that cause is a
 * ResponseException with a 2xx status, it runs the bridge access check and asks the host view to
 * show the scopes dialog with a ClassifiedsView callback; on that path it sends nothing itself.
 * Every other case ends in sendJsonError for the captured method.
 */
package ads.bridge;

import app.auth.errors.ResponseException;
import app.classifieds.ClassifiedsView;
import app.init.ErrorDescriptor;
import app.leaderboard.ApiApplication;
import host.ActivityHost;
import app.webview.handlers.MiniAppBridge;
import app.font.Intrinsics;
import mr.Consumer;
import photo.access.BridgeMethod;
import photo.access.BridgeResponses;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthErrorCallback implements Consumer {
    /**
     * Request context captured at subscription time. It is handed on to the scopes dialog or used
     * to address the error reply.
     */
    public final long $appId;
    public final boolean $canRetry;
    public final BridgeMethod $method;
    public final List $scopes;
    public final Long $userId;
    public final AuthRequestHandler owner;

    public AuthErrorCallback(boolean z, AuthRequestHandler authRequestHandler, long j, List list, Long l, BridgeMethod bridgeMethod) {
        this.$canRetry = z;
        this.owner = authRequestHandler;
        this.$appId = j;
        this.$scopes = list;
        this.$userId = l;
        this.$method = bridgeMethod;
    }

    @Override
    public final void accept(Object obj) throws JSONException {
        boolean z = this.$canRetry;
        AuthRequestHandler authRequestHandler = this.owner;
        long j = this.$appId;
        List list = this.$scopes;
        Long l = this.$userId;
        BridgeMethod bridgeMethod = this.$method;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(authRequestHandler, "this$0");
        Intrinsics.checkNotNullParameter(list, "$scopes");
        Intrinsics.checkNotNullParameter(bridgeMethod, "$method");
        Throwable cause = th.getCause();
        if (cause == null) {
            cause = th;
        }
        ApiApplication apiApplication = null;
        if (!z) {
            // Example: status 200 or 299 counts as success, while 300 or 401 does not. A cause
            // that is not a ResponseException is never treated as success.
            ResponseException responseException = cause instanceof ResponseException ? (ResponseException) cause : null;
            boolean isSuccessStatus = false;
            if (responseException != null) {
                int statusCode = responseException.statusCode;
                isSuccessStatus = 200 <= statusCode && statusCode < 300;
            }
            if (isSuccessStatus) {
                MiniAppBridge miniAppBridge = authRequestHandler.bridge;
                // Stops here when the bridge check fails; this method sends no error of its own in
                // that case.
                if (!BridgeResponses.BridgeResponseSender.checkAccess$default(miniAppBridge, bridgeMethod, false, 2, null)) {
                    return;
                }
                // Failures while reading the application are swallowed. A null application then
                // ends the handler with no reply at all, as does a missing presenter or view.
                try {
                    ActivityHost.MiniAppPresenter miniAppPresenter = miniAppBridge.presenter;
                    if (miniAppPresenter != null) {
                        apiApplication = miniAppPresenter.getApplication();
                    }
                } catch (Throwable unused) {
                }
                if (apiApplication != null) {
                    ActivityHost.MiniAppPresenter miniAppPresenter2 = miniAppBridge.presenter;
                    if (miniAppPresenter2 != null) {
                        ActivityHost activityHost = miniAppPresenter2.getView();
                        if (activityHost != null) {
                            // The dialog gets the raw scope list and the user id. ClassifiedsView
                            // receives the handler, app id, method, user id and bridge to act on
                            // the user's choice.
                            activityHost.showScopesDialog(list, l, apiApplication, new ClassifiedsView(authRequestHandler, j, bridgeMethod, l, miniAppBridge));
                        }
                        return;
                    }
                }
                return;
            }
        }
        JSONObject errorJson;
        // Missing error fields become empty strings, so error_data always carries all three keys.
        // For example: {"error":"invalid","error_description":"","error_reason":""}, sent under
        // error_type AUTH.
        if (cause instanceof ResponseException) {
            ResponseException responseException2 = (ResponseException) cause;
            String str = responseException2.error;
            if (str == null) {
                str = "";
            }
            String str2 = responseException2.errorDescription;
            if (str2 == null) {
                str2 = "";
            }
            String str3 = responseException2.errorReason;
            if (str3 == null) {
                str3 = "";
            }
            JSONObject errorData = new JSONObject().put("error", str).put("error_description", str2).put("error_reason", str3);
            errorJson = new JSONObject().put("error_type", ErrorDescriptor.ErrorType.AUTH.getValue()).put("error_data", errorData);
            Intrinsics.checkNotNullExpressionValue(errorJson, "JSONObject()\n           …request_id\", requestId) }");
        } else {
            // Any other cause is described from the original throwable th, not from the unwrapped
            // cause.
            errorJson = ErrorDescriptor.fromThrowable$default(ErrorDescriptor.companion, th, null, null, 6);
        }
        authRequestHandler.bridge.sendJsonError(bridgeMethod, errorJson);
    }
}
