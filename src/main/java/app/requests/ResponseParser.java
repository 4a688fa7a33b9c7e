package app.requests;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the API method requests: the method name, its params in the order they were added, and
 * the subclass's reading of the reply JSON.
 */
public abstract class ResponseParser<T> {
    public final String method;
    public final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public ResponseParser(String method) {
        this.method = method;
    }

    public final void addParam(String name, String value) {
        params.put(name, value);
    }

    public final void addIntParam(String name, int value) {
        params.put(name, String.valueOf(value));
    }

    public final void addLongParam(String name, long value) {
        params.put(name, String.valueOf(value));
    }

    // The same puts under the names the api.requests subclasses call.
    public final void putString(String name, String value) { if (value != null) params.put(name, value); }
    public final void putStringValue(String name, String value) { if (value != null) params.put(name, value); }
    public final void putInt(String name, int value) { addIntParam(name, value); }
    public final void putIntValue(String name, int value) { addIntParam(name, value); }
    public final void putLong(String name, long value) { addLongParam(name, value); }
    public final void putLongValue(String name, long value) { addLongParam(name, value); }
    public final void putBoolean(String name, boolean value) { params.put(name, value ? "1" : "0"); }

    public abstract T parseResponse(JSONObject responseJson) throws JSONException;
}
