// Stands for the device's health store (the phone's step and workout records), which this build has not: it answers
// as a phone with no health data whose user granted no access to it.
package health;

import android.content.Context;
import org.json.JSONObject;

public final class HealthStore {
    private HealthStore() {
    }

    /** Whether the user lets the app read kind ("steps" or "workouts"): never here. */
    public static boolean isGranted(Context context, String kind) {
        return false;
    }

    /** The records of kind the page's params ask for; null when there are none (always here). */
    public static JSONObject read(Context context, String kind, JSONObject params) {
        return null;
    }
}
