/*
 * Builds bridge parameter objects that carry the mini app's id.
 */
package ads.bridge;

import android.text.TextUtils;

import app.font.Intrinsics;
import host.ActivityHost;
import app.webview.handlers.MiniAppBridge;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonAppIdBuilder {
    public final MiniAppBridge bridge;

    public JsonAppIdBuilder(MiniAppBridge miniAppBridge) {
        Intrinsics.checkNotNullParameter(miniAppBridge, "bridge");
        this.bridge = miniAppBridge;
    }

    public final JSONObject buildParams(String json) throws JSONException {
        JSONObject jSONObject;
        // Null or empty input starts from an empty object; any other text must be a JSON object,
        // or JSONException is thrown.
        if (TextUtils.isEmpty(json)) {
            jSONObject = new JSONObject();
        } else {
            jSONObject = new JSONObject(json);
        }
        ActivityHost.MiniAppPresenter miniAppPresenter = this.bridge.presenter;
        // With no presenter the value is null, and JSONObject.put with null removes any existing
        // app_id. With app id 7, {"a":1} becomes {"a":1,"app_id":7}.
        jSONObject.put("app_id", miniAppPresenter != null ? Long.valueOf(miniAppPresenter.getAppId()) : null);
        return jSONObject;
    }
}
