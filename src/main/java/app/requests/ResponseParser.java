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

    public abstract T parseResponse(JSONObject responseJson) throws JSONException;
}
