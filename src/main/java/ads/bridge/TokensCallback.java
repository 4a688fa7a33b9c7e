/*
 * Consumer for a token-list request that answers the method captured at construction. Kind 0
 * handles the success list and any other kind handles the failure. Success serialises every
 * credential into a tokens array. On failure, ApiException code 15 gets an auth-style error and
 * every other throwable goes to sendThrowable.
 */
package ads.bridge;

import api.ApiException;
import auth4.VkAuthAppCredentials;
import app.init.ErrorDescriptor;
import app.font.Intrinsics;
import mr.Consumer;
import photo.access.BridgeApi;
import photo.access.BridgeMethod;
import photo.access.BridgeResponses;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TokensCallback implements Consumer {
    public final BridgeMethod $method;
    /**
     * Selects success (0) or error (any other value) handling; accept casts obj to match.
     */
    public final int kind;
    public final AuthRequestHandler owner;

    public TokensCallback(AuthRequestHandler authRequestHandler, BridgeMethod bridgeMethod, int i) {
        this.kind = i;
        this.owner = authRequestHandler;
        this.$method = bridgeMethod;
    }

    @Override
    public final void accept(Object obj) throws JSONException {
        switch (this.kind) {
            case 0:
                AuthRequestHandler authRequestHandler = this.owner;
                BridgeMethod bridgeMethod = this.$method;
                List<VkAuthAppCredentials> list = (List) obj;
                Intrinsics.checkNotNullParameter(authRequestHandler, "this$0");
                Intrinsics.checkNotNullParameter(bridgeMethod, "$method");
                JSONArray jSONArray = new JSONArray();
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // putOpt skips null values, so a credential with no phone, for example, simply
                // lacks that key. ttl is always present because it is boxed from an int.
                for (VkAuthAppCredentials vkAuthAppCredentials : list) {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.putOpt("token", vkAuthAppCredentials.token);
                    jSONObject.putOpt("ttl", Integer.valueOf(vkAuthAppCredentials.ttlSeconds));
                    jSONObject.putOpt("uuid", vkAuthAppCredentials.uuid);
                    jSONObject.putOpt("first_name", vkAuthAppCredentials.firstName);
                    jSONObject.putOpt("last_name", vkAuthAppCredentials.lastName);
                    jSONObject.putOpt("phone", vkAuthAppCredentials.phone);
                    jSONObject.putOpt("photo_50", vkAuthAppCredentials.photo50);
                    jSONObject.putOpt("photo_100", vkAuthAppCredentials.photo100);
                    jSONObject.putOpt("photo_200", vkAuthAppCredentials.photo200);
                    jSONObject.putOpt("service_info", vkAuthAppCredentials.serviceInfo);
                    jSONArray.put(jSONObject);
                }
                // An empty list still produces a reply: {"tokens":[]}.
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("tokens", jSONArray);
                BridgeResponses.BridgeResponseSender.sendResult(authRequestHandler.bridge, bridgeMethod, jSONObject2, null, 4, null);
                return;
            default:
                AuthRequestHandler authRequestHandler2 = this.owner;
                BridgeMethod bridgeMethod2 = this.$method;
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(authRequestHandler2, "this$0");
                Intrinsics.checkNotNullParameter(bridgeMethod2, "$method");
                if (th instanceof ApiException) {
                    ApiException apiException = (ApiException) th;
                    // Only this code is mapped. error is "access_denied", the API message becomes
                    // error_description and error_reason is empty, all under error_type AUTH, the
                    // same shape that AuthErrorCallback builds.
                    if (apiException.code == 15) {
                        String str = apiException.errorMessage;
                        obj = new JSONObject().put("error", "access_denied").put("error_description", str).put("error_reason", "");
                        JSONObject put = new JSONObject().put("error_type", ErrorDescriptor.ErrorType.AUTH.getValue()).put("error_data", obj);
                        Intrinsics.checkNotNullExpressionValue(put, "JSONObject()\n           …request_id\", requestId) }");
                        authRequestHandler2.bridge.sendJsonError(bridgeMethod2, put);
                        return;
                    }
                }
                // Any other throwable, including an ApiException with a different code, goes to
                // sendThrowable unchanged.
                BridgeApi bridgeApi = authRequestHandler2.bridge;
                Intrinsics.checkNotNullExpressionValue(th, "it");
                bridgeApi.sendThrowable(bridgeMethod2, th);
                return;
        }
    }
}
