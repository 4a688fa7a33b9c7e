/*
 * Parses a JSON config response into OmicronData through its builder. The config_v integer and
 * cond_s string are required and fill version and appId. The optional config object is copied key
 * by key into the extras, and the optional segments object becomes a string map stored as headers.
 * Every JSONException, such as one for a missing required key, is rethrown as
 * ConfigParseException.
 */
package network;

import java.util.HashMap;
import java.util.Iterator;

import app.omicron.OmicronData;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigParser implements ResponseParser {
    public OmicronData parseConfig(String response) throws ConfigParseException {
        try {
            JSONObject json = new JSONObject(response);
            OmicronData.Builder builder = OmicronData.builder();
            builder.version = json.getInt("config_v");
            builder.appId = json.getString("cond_s");
            JSONObject config = json.optJSONObject("config");
            if (config != null) {
                Iterator<String> keys = config.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Values other than objects and arrays reach the builder as org.json returns
                    // them, so numbers and booleans keep their types.
                    Object value = config.get(key);
                    boolean isObject = value instanceof JSONObject;
                    // nested objects and arrays are kept as their JSON text
                    if (isObject || (value instanceof JSONArray)) {
                        value = value.toString();
                    }
                    builder.putExtra(key, value);
                }
            }
            JSONObject segments = json.optJSONObject("segments");
            if (segments != null) {
                HashMap<String, String> map = new HashMap<>(segments.length());
                Iterator<String> segmentKeys = segments.keys();
                while (segmentKeys.hasNext()) {
                    String segmentKey = segmentKeys.next();
                    map.put(segmentKey, segments.getString(segmentKey));
                }
                builder.headers = map;
            }
            return builder.build();
        } catch (JSONException e) {
            throw new ConfigParseException(e);
        }
    }
}
