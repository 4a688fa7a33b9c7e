// Stand-in for the tracking SDK's (myTracker) remote config piece under its obfuscated name (sx.a_2):
// the config data a server sent (a = its JSON).
package sx;

import org.json.JSONObject;

public class a_2 {

    public final JSONObject a;

    public a_2(JSONObject json) {
        this.a = json;
    }
}
