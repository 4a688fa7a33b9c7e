package app.config.source;

import org.json.JSONObject;

/**
 * Reads the values of the remote config, a JSON object of sections; a missing section or key
 * gives the caller's default.
 */
public final class ConfigReader {

    private final JSONObject sections;

    public ConfigReader(JSONObject sections) {
        this.sections = sections;
    }

    private JSONObject section(String name) {
        JSONObject section = sections.optJSONObject(name);
        return section != null ? section : new JSONObject();
    }

    public int getInt(String section, String key, int defaultValue) {
        return section(section).optInt(key, defaultValue);
    }

    public long getLong(String section, String key, long defaultValue) {
        return section(section).optLong(key, defaultValue);
    }

    public boolean getBoolean(String section, String key, boolean defaultValue) {
        return section(section).optBoolean(key, defaultValue);
    }

    public String getString(String section, String key, String defaultValue) {
        return section(section).optString(key, defaultValue);
    }
}
