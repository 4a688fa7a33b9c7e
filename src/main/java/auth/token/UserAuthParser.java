package auth.token;

import app.task.JsonParser;
import auth4.AuthConfig;
import org.json.JSONException;
import org.json.JSONObject;

public final class UserAuthParser implements JsonParser {
    public static final UserAuthParser PARSER = new UserAuthParser();

    @Override
    public final Object parse(JSONObject json) throws JSONException {
        dr.e_2.g(json, "it");
        dr.e_2.g(json, "json");
        // user_visible_auth is required, and getString throws JSONException when it is absent.
        // edu_auth_url is optional and becomes "" when missing.
        String userVisibleAuth = json.getString("user_visible_auth");
        dr.e_2.f(userVisibleAuth, "json.getString(\"user_visible_auth\")");
        String eduAuthUrl = json.optString("edu_auth_url");
        return new AuthConfig(userVisibleAuth, eduAuthUrl);
    }
}
