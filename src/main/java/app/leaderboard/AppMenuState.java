package app.leaderboard;

import org.json.JSONObject;

/**
 * The reply of orders.createOrder (AppsQueryRequest), kept as the JSON object it came in.
 */
public final class AppMenuState {
    public final JSONObject json;

    public AppMenuState(JSONObject json) {
        this.json = json;
    }
}
