package api.requests;

import app.requests.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A mini app's notifications for the user, by the app id: apps.isNotificationsAllowed answers its is_allowed flag,
 * apps.allowNotifications and apps.denyNotifications answer 1 when done, as apps.recommend (the app recommended) does.
 */
public final class AppNotificationsRequest extends ResponseParser<Boolean> {

    public AppNotificationsRequest(String method, long appId) {
        super(method);
        putLongValue("app_id", appId);
    }

    @Override
    public Boolean parseResponse(JSONObject responseJson) throws JSONException {
        JSONObject response = responseJson.optJSONObject("response");
        return response != null ? response.optBoolean("is_allowed") : responseJson.optInt("response") == 1;
    }
}
