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

    /** The rubric list as the rubric cache keeps it: a list of its own with the rubrics in order (nulls left out). */
    public static java.util.ArrayList<ru.pelraro.contentapps.engine.beans.RubricBase> convertRubrics(
            java.util.List<ru.pelraro.contentapps.engine.beans.RubricBase> rubrics) {
        final java.util.ArrayList<ru.pelraro.contentapps.engine.beans.RubricBase> result = new java.util.ArrayList<>();
        if (rubrics != null) {
            for (ru.pelraro.contentapps.engine.beans.RubricBase rubric : rubrics) {
                if (rubric != null) {
                    result.add(rubric);
                }
            }
        }
        return result;
    }
}
