package app.config.source;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads typed values of the remote config: one JSON object of sections, each an object of keys (or
 * its JSON text, as the fetched data keeps it). A missing section or key, or a value of another
 * type, gives the default.
 */
public final class ConfigReader {

    public final JSONObject config;

    public ConfigReader(JSONObject config) {
        this.config = config;
    }

    private Object value(String section, String key) {
        JSONObject values = config.optJSONObject(section);
        if (values == null && config.opt(section) instanceof String) {
            // a fetched section is kept as its JSON text (OmicronData holds only plain values)
            try {
                values = new JSONObject(config.getString(section));
            } catch (JSONException e) {
                return null;
            }
        }
        return values == null ? null : values.opt(key);
    }

    public boolean getBoolean(String section, String key, boolean defaultValue) {
        Object value = value(section, key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public int getInt(String section, String key, int defaultValue) {
        Object value = value(section, key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public long getLong(String section, String key, long defaultValue) {
        Object value = value(section, key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    public String getString(String section, String key, String defaultValue) {
        Object value = value(section, key);
        return value instanceof String ? (String) value : defaultValue;
    }
}
