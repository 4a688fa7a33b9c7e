// Stand-in for the tracking SDK's (myTracker) remote config piece under its obfuscated name (ux.i_2):
// the JSON parser; a(body) = the config data, or ux.d_2 if the body is no JSON object.
package ux;

import org.json.JSONException;
import org.json.JSONObject;

public class i_2 implements h_2 {

    public sx.a_2 a(String body) throws d_2 {
        try {
            return new sx.a_2(new JSONObject(body));
        } catch (JSONException e) {
            throw new d_2("Cannot parse config", e);
        }
    }
}
