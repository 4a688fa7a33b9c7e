package ru.pelraro.contentapps.engine.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Parses the engine's server responses into org.json values. */
public final class JsonUtils {

    private static final JsonUtils INSTANCE = new JsonUtils();

    public static JsonUtils getInstance() {
        return INSTANCE;
    }

    public JSONObject parseObject(String content) throws JSONException {
        return new JSONObject(content);
    }

    public JSONArray parseArray(String content) throws JSONException {
        return new JSONArray(content);
    }
}
