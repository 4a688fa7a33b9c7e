/*
 * Turns one JSON response object into a result of type T.
 */
package app.network;

import org.json.JSONObject;

public interface ResponseParser<T> {

    T parse(JSONObject result);
}
