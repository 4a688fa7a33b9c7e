// Stand-in for the superapp kit's JSON event node (recovered name json.JsonNode): a JSONObject whose content is
// also reachable as json; put takes any value without a checked exception (a bad one throws
// IllegalArgumentException); its text is the object's JSON.
package json;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonNode extends JSONObject {

    public final JsonNode json = this;

    @Override
    public JsonNode put(String name, Object value) {
        try {
            super.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }
}
