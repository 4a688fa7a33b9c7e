// Stand-in for the sign-in SDK's JSON helper under a recovered name (app.json.JsonUtils):
// optStringOrNull = the string under the key, or null when the key is absent or null.
package app.json;

import org.json.JSONObject;

public final class JsonUtils {

    private JsonUtils() {
    }

    public static String optStringOrNull(JSONObject object, String key) {
        if (object == null || !object.has(key) || object.isNull(key)) {
            return null;
        }
        return object.optString(key);
    }
}
