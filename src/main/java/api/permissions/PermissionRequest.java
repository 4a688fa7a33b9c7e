package api.permissions;

import app.requests.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Grants a mini app one device permission the user allowed (the counterpart of apps.getDevicePermissions): the
 * app id and the permission's key; the reply's 1 reads as done. flag and mask are the Kotlin constructor's optional
 * flag and default-arguments mask; the only caller leaves the flag at its default.
 */
public final class PermissionRequest extends ResponseParser<Boolean> {

    public PermissionRequest(long appId, String permission, boolean flag, int mask) {
        super("apps.addDevicePermission");
        putLongValue("app_id", appId);
        putStringValue("permission", permission);
    }

    @Override
    public Boolean parseResponse(JSONObject responseJson) throws JSONException {
        return responseJson.optInt("response") == 1;
    }
}
