/*
 * Turns a three-component vector into a JSON object with float fields x, y and z, which fits the
 * shape that AdRefreshController takes as toJson.
 */
package ads.bridge;

import app.font.Intrinsics;
import functions.Function1;
import runtime.Lambda;
import app.sensor.Vector3D;

import org.json.JSONObject;

public final class PointToJsonFunction extends Lambda implements Function1 {
    public static final PointToJsonFunction INSTANCE = new PointToJsonFunction();

    public PointToJsonFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Vector3D vector3D2 = (Vector3D) obj;
            Intrinsics.checkNotNullParameter(vector3D2, "$this$$receiver");
            JSONObject jSONObject = new JSONObject();
            // A vector (1.5, 0, -2) gives {"x":1.5,"y":0,"z":-2}. A NaN or infinite component
            // makes put throw JSONException, which escapes unchecked.
            jSONObject.put("x", Float.valueOf(vector3D2.x));
            jSONObject.put("y", Float.valueOf(vector3D2.y));
            jSONObject.put("z", Float.valueOf(vector3D2.z));
            return jSONObject;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
