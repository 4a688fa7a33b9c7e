/*
 * Parses the get_config reply into an AuthConfig. The parser is shared as one instance and is used
 * by ConfigRequest.
 */
package auth.token;

import app.task.JsonParser;
import auth4.AuthConfig;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;

public final class UserAuthParser implements JsonParser {
    public static final UserAuthParser PARSER = new UserAuthParser();

    @Override
    public final Object parse(JSONObject json) throws JSONException {
        Intrinsics.checkNotNullParameter(json, "it");
        Intrinsics.checkNotNullParameter(json, "json");
        // getString throws JSONException when user_visible_auth is missing, so this field is
        // required.
        String userVisibleAuth = json.getString("user_visible_auth");
        Intrinsics.checkNotNullExpressionValue(userVisibleAuth, "json.getString(\"user_visible_auth\")");
        // optString returns "" when edu_auth_url is absent, so this field is optional.
        String eduAuthUrl = json.optString("edu_auth_url");
        return new AuthConfig(userVisibleAuth, eduAuthUrl);
    }
}
