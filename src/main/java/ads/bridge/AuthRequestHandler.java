/*
 * Entry point for authorization requests from a mini app: it validates the JSON parameters and
 * passes a valid request on to BackgroundRunner. authorize parses the input and gets the app id
 * and scopes from parseScopes. When its flag is set it also requires a non-negative group_id, then
 * calls launchAuth. Every validation failure answers the bridge with MISSING_PARAMS or
 * INVALID_PARAMS and stops. launchAuth wraps the request in an AuthRequestAction.
 */
package ads.bridge;

import android.annotation.SuppressLint;

import app.init.ErrorDescriptor;
import host.ActivityHost;
import app.utils.BackgroundRunner;
import app.webview.handlers.MiniAppBridge;
import app.font.Intrinsics;
import kotlin.Pair;
import is.CollectionsKt;
import photo.access.BridgeMethod;
import photo.access.BridgeResponses;
import regex.StringsKt;
import regex.StringsKt__StringsJVMKt;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthRequestHandler {
    public final MiniAppBridge bridge;

    public AuthRequestHandler(MiniAppBridge miniAppBridge) {
        Intrinsics.checkNotNullParameter(miniAppBridge, "bridge");
        this.bridge = miniAppBridge;
    }

    public final void authorize(String str, boolean z, BridgeMethod bridgeMethod) {
        Intrinsics.checkNotNullParameter(bridgeMethod, "method");
        try {
            JSONObject jSONObject = new JSONObject(str);
            // parseScopes has already sent the error when it returns null, so this only returns.
            Pair<Long, List<String>> parseScopes = parseScopes(str, bridgeMethod);
            if (parseScopes == null) {
                return;
            }
            Long valueOf;
            // With the flag set, group_id is mandatory: 0 is accepted and -1 is rejected with
            // INVALID_PARAMS. Without the flag the group id stays null.
            if (z) {
                if (!jSONObject.has("group_id")) {
                    BridgeResponses.BridgeResponseSender.sendError(this.bridge, bridgeMethod, ErrorDescriptor.ErrorCode.MISSING_PARAMS, null, null, null, 28, null);
                    return;
                }
                valueOf = Long.valueOf(jSONObject.getLong("group_id"));
                if (valueOf.longValue() < 0) {
                    BridgeResponses.BridgeResponseSender.sendError(this.bridge, bridgeMethod, ErrorDescriptor.ErrorCode.INVALID_PARAMS, null, null, null, 28, null);
                    return;
                }
            } else {
                valueOf = null;
            }
            // authorize always passes canRetry as false. An auth failure carrying a 2xx response
            // therefore leads to the scopes dialog in AuthErrorCallback rather than an error
            // reply.
            launchAuth(((Number) parseScopes.getFirst()).longValue(), parseScopes.getSecond(), false, bridgeMethod, valueOf);
        } catch (JSONException unused) {
            BridgeResponses.BridgeResponseSender.sendError(this.bridge, bridgeMethod, ErrorDescriptor.ErrorCode.INVALID_PARAMS, null, null, null, 28, null);
        }
    }

    /**
     * Returns the app id and cleaned scopes, or null after sending the error itself. A missing
     * scope key yields an empty list, because optString then returns an empty string.
     */
    public final Pair<Long, List<String>> parseScopes(String str, BridgeMethod bridgeMethod) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            String optString = jSONObject.optString("scope");
            Intrinsics.checkNotNullExpressionValue(optString, "jsonObject.optString(\"scope\")");
            // Example: " friends, ,photos " splits into three parts, which trim to friends, an
            // empty string and photos. The blank part is then dropped, leaving [friends, photos].
            Iterable iterable = StringsKt.split$default(optString, new String[]{","}, false, 0, 6);
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (String part : (Iterable<String>) iterable) {
                arrayList.add(StringsKt.trim(part).toString());
            }
            ArrayList arrayList2 = new ArrayList();
            for (Object next : arrayList) {
                if (!StringsKt__StringsJVMKt.isBlank((String) next)) {
                    arrayList2.add(next);
                }
            }
            if (jSONObject.has("app_id")) {
                long j = jSONObject.getLong("app_id");
                ActivityHost.MiniAppPresenter miniAppPresenter = this.bridge.presenter;
                // With no presenter the current id counts as 0, so any app_id passes. Otherwise
                // app_id must equal the running app's id.
                long appId = miniAppPresenter != null ? miniAppPresenter.getAppId() : 0;
                if (appId > 0 && appId != j) {
                    BridgeResponses.BridgeResponseSender.sendError(this.bridge, bridgeMethod, ErrorDescriptor.ErrorCode.INVALID_PARAMS, null, null, null, 28, null);
                    return null;
                }
                return new Pair<>(Long.valueOf(j), arrayList2);
            }
            BridgeResponses.BridgeResponseSender.sendError(this.bridge, bridgeMethod, ErrorDescriptor.ErrorCode.MISSING_PARAMS, null, null, null, 28, null);
            return null;
        } catch (JSONException unused) {
            BridgeResponses.BridgeResponseSender.sendError(this.bridge, bridgeMethod, ErrorDescriptor.ErrorCode.INVALID_PARAMS, null, null, null, 28, null);
            return null;
        }
    }

    @SuppressLint({"CheckResult"})
    public final void launchAuth(long j, List<String> list, boolean z, BridgeMethod bridgeMethod, Long l) {
        Intrinsics.checkNotNullParameter(list, "scopes");
        Intrinsics.checkNotNullParameter(bridgeMethod, "method");
        BackgroundRunner.run$default(null, new AuthRequestAction(list, this, j, l, z, bridgeMethod), 1);
    }
}
