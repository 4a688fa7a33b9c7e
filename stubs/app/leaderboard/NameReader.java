// Shrinker-made outline under a recovered name (app.leaderboard.NameReader): the null check of a value
// read before, then JSONObject.optString of the next key with its own null check.
package app.leaderboard;

import org.json.JSONObject;

import app.font.Intrinsics;

public final class NameReader {

    private NameReader() {
    }

    public static String checkAndOptString(Object value, String valueExpression, JSONObject json, String key, String keyExpression) {
        Intrinsics.checkNotNullExpressionValue(value, valueExpression);
        String result = json.optString(key);
        Intrinsics.checkNotNullExpressionValue(result, keyExpression);
        return result;
    }
}
