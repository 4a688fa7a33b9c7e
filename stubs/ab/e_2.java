// Stand-in for Crashlytics' settings JSON transform (obfuscated name ab.e_2): a = buildFromJson, given the
// current-time provider and the settings JSON.
package ab;

import org.json.JSONException;
import org.json.JSONObject;

public interface e_2<P> {

    bb.d_2 a(P timeProvider, JSONObject json) throws JSONException;
}
