package app.task;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads an answer's JSON into a result (ApiManager2.sendRequest's parser). */
public interface JsonParser {

    Object parse(JSONObject json) throws JSONException;
}
