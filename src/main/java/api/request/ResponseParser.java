/*
 * Turns a streamed JSON response into a value of type T.
 */
package api.request;

import com.google.gson.stream.JsonReader;

public interface ResponseParser<T> {

    T parse(JsonReader jsonReader);

}
