// Stand-in for the SDK's JSON helper (recovered name utils.JsonApiCallHelper): optInteger = the key's
// int value, null when the key is absent or null.
package utils;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonApiCallHelper {

    private JsonApiCallHelper() {
    }

    public static Integer optInteger(JSONObject json, String key) throws JSONException {
        if (!json.has(key) || json.isNull(key)) {
            return null;
        }
        return json.getInt(key);
    }
}
