/*
 * Rx consumer whose type, fixed at construction, picks one of two replies for a request id. Type 0
 * takes a JSONObject and sends its response field as the CALL_API_METHOD result. Any other type
 * takes a Pair of a success flag and a number, and answers DOWNLOAD_FILE with result true or with
 * an UNKNOWN_ERROR carrying that number as text.
 */
package app.webview.handlers;

import app.init.ErrorDescriptor;
import kotlin.jvm.internal.Intrinsics;
import photo.access.BridgeApi;
import photo.access.BridgeMethod;
import photo.access.BridgeResponses.BridgeResponseSender;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestResultConsumer implements io.reactivex.functions.Consumer {
    public final int type;
    public final MiniAppBridge target;
    public final String requestId;

    @Override
    public final void accept(Object obj) throws JSONException {
        // Only 0 is matched; every other value, negatives included, takes the download branch.
        switch (this.type) {
            case 0:
                BridgeApi bridgeApi = this.target;
                String str = this.requestId;
                JSONObject response = (JSONObject) obj;
                Intrinsics.checkNotNullParameter(bridgeApi, "this$0");
                JSONObject result = new JSONObject();
                // opt returns null when the key is absent, and JSONObject.put with null removes
                // the key, so a response without that field yields an empty result object.
                result.put("response", response.opt("response"));
                bridgeApi.sendResult(BridgeMethod.CALL_API_METHOD, result, str);
                return;
            default:
                BridgeApi bridgeApi2 = this.target;
                String str2 = this.requestId;
                kotlin.Pair pair = (kotlin.Pair) obj;
                Intrinsics.checkNotNullParameter(bridgeApi2, "this$0");
                Intrinsics.checkNotNullParameter(str2, "$requestId");
                if (((Boolean) pair.getFirst()).booleanValue()) {
                    JSONObject put = new JSONObject().put("result", true);
                    Intrinsics.checkNotNullExpressionValue(put, "JSONObject().put(\"result\", true)");
                    bridgeApi2.sendResult(BridgeMethod.DOWNLOAD_FILE, put, str2);
                    return;
                }
                // The second element must be a Number; for example a Pair of false and 3 sends
                // UNKNOWN_ERROR with the text "3".
                int intValue = ((Number) pair.getSecond()).intValue();
                ErrorDescriptor.ErrorCode errorCode = ErrorDescriptor.ErrorCode.UNKNOWN_ERROR;
                BridgeResponseSender.sendError$default(bridgeApi2, BridgeMethod.DOWNLOAD_FILE, errorCode, String.valueOf(intValue), null, null, 24, null);
                return;
        }
    }

    /**
     * The parameters come in the order bridge, request id, type, which differs from the field
     * order.
     */
    public RequestResultConsumer(MiniAppBridge bridgeApi, String str, int i) {
        this.type = i;
        this.target = bridgeApi;
        this.requestId = str;
    }
}
