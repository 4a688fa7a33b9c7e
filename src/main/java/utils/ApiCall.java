package utils;

import org.json.JSONObject;

/**
 * JSON helpers of the API answers.
 */
public final class ApiCall {

    /** The long at name, or null when the object has no such key or it is null. */
    public static Long optLong(JSONObject json, String name) {
        if (!json.has(name) || json.isNull(name)) {
            return null;
        }
        return json.optLong(name);
    }

    private ApiCall() {
    }
}
