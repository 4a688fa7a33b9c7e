/*
 * Consumer for the allowed-scopes check. It acts as the success handler when kind is 0 and as the
 * error handler for any other kind; both reply for CHECK_ALLOWED_SCOPES on the owner's bridge.
 */
package ads.bridge;

import app.init.ErrorDescriptor;
import app.webview.handlers.MiniAppBridge;
import app.font.Intrinsics;
import kotlin.Pair;
import is.MapsKt;
import mr.Consumer;
import photo.access.BridgeApi;
import photo.access.BridgeMethod;
import photo.access.BridgeResponses;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ScopesCallback implements Consumer {
    /**
     * Picks the branch. accept casts its argument to a Map for kind 0 and to a Throwable
     * otherwise, so each instance must be subscribed to the matching side.
     */
    public final int kind;
    public final AuthRequestHandler owner;

    public ScopesCallback(AuthRequestHandler authRequestHandler, int i) {
        this.kind = i;
        this.owner = authRequestHandler;
    }

    @Override
    public final void accept(Object obj) throws JSONException {
        switch (this.kind) {
            case 0:
                AuthRequestHandler authRequestHandler = this.owner;
                Map map = (Map) obj;
                Intrinsics.checkNotNullParameter(authRequestHandler, "this$0");
                MiniAppBridge miniAppBridge2 = authRequestHandler.bridge;
                BridgeMethod bridgeMethod = BridgeMethod.CHECK_ALLOWED_SCOPES;
                Intrinsics.checkNotNullExpressionValue(map, "scopes");
                JSONObject jSONObject = new JSONObject();
                // Each map entry becomes one object, in the map's iteration order. Example:
                // {friends=true, photos=false} gives
                // {"result":[{"scope":"friends","allowed":true},{"scope":"photos","allowed":false}]}.
                // An empty map gives an empty array.
                ArrayList arrayList = new ArrayList(map.size());
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    arrayList.add(new JSONObject(MapsKt.mapOf(new Pair[]{new Pair("scope", entry.getKey()), new Pair("allowed", entry.getValue())})));
                }
                jSONObject.put("result", new JSONArray(arrayList));
                BridgeResponses.BridgeResponseSender.sendResult(miniAppBridge2, bridgeMethod, jSONObject, null, 4, null);
                return;
            default:
                AuthRequestHandler authRequestHandler2 = this.owner;
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(authRequestHandler2, "this$0");
                BridgeApi bridgeApi = authRequestHandler2.bridge;
                BridgeMethod bridgeMethod2 = BridgeMethod.CHECK_ALLOWED_SCOPES;
                ErrorDescriptor errorDescriptor = ErrorDescriptor.companion;
                Intrinsics.checkNotNullExpressionValue(th, "error");
                // Errors are converted by ErrorDescriptor.fromThrowable with no extra arguments
                // and sent as JSON, not through sendThrowable.
                bridgeApi.sendJsonError(bridgeMethod2, errorDescriptor.fromThrowable(th, null, null));
                return;
        }
    }
}
