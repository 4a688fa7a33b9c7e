package app.api.auth;

import app.requests.ResponseParser;
import auth4.UserInfo;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the passport's super app token (API method auth.superappToken) with no user session and
 * gives the account it belongs to: its login and whether it still needs a password.
 */
public final class SuperappTokenRequest extends ResponseParser<UserInfo> {
    public final String superappToken;

    public SuperappTokenRequest(String superappToken) {
        super("auth.superappToken");
        Intrinsics.checkNotNullParameter(superappToken, "superappToken");
        this.superappToken = superappToken;
        // The request goes with the super app token in place of a user session, as ProfileInfoApi's.
        this.useSuperAppToken = true;
        this.anonymous = true;
        this.skipTokenCheck = true;
        addParam("super_app_token", superappToken);
    }

    @Override
    public UserInfo parseResponse(JSONObject responseJson) throws JSONException {
        JSONObject response = responseJson.getJSONObject("response");
        return new UserInfo(response.optString("login"), response.optBoolean("needs_password"));
    }
}
