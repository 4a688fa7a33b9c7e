/*
 * Asks for one subscription of an app to be cancelled, with pending_cancel fixed to 1, and maps
 * the integer reply to SUCCESS or ERROR.
 */
package api.requests;

import app.requests.ResponseParser;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class CancelSubscriptionRequest extends ResponseParser {
    public enum CancelResult {
        SUCCESS,
        ERROR
    }

    @Override
    public final Object parseResponse(JSONObject jSONObject) throws JSONException {
        Intrinsics.checkNotNullParameter(jSONObject, "responseJson");
        // Only a reply of exactly 1 counts as success; 0 or any other number gives ERROR, and a
        // missing response throws JSONException.
        return jSONObject.getInt("response") == 1 ? CancelResult.SUCCESS : CancelResult.ERROR;
    }

    public CancelSubscriptionRequest(int i, int i2) {
        super("orders.cancelUserSubscription");
        addIntParam("app_id", i);
        addIntParam("subscription_id", i2);
        addIntParam("pending_cancel", 1);
    }
}
