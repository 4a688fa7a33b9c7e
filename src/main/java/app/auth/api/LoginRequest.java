package app.auth.api;

import app.requests.ResponseParser;
import auth4.ValidateLoginResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks the typed login (auth.validateLogin) and answers with the step the sign-in goes on with
 * (password, phone or email confirmation) and the session id for it.
 */
public final class LoginRequest extends ResponseParser<ValidateLoginResponse> {

    /** smartLockUsed: the login came from the saved credentials. */
    public LoginRequest(String login, boolean smartLockUsed) {
        super("auth.validateLogin");
        putString("login", login);
        putBoolean("is_smart_lock", smartLockUsed);
    }

    /** The fast login's form: the session id of the step before (sent as "sid"); smartLockUsed null sends no flag. */
    public LoginRequest(String login, Boolean smartLockUsed, String sid) {
        super("auth.validateLogin");
        putString("login", login);
        if (smartLockUsed != null) {
            putBoolean("is_smart_lock", smartLockUsed);
        }
        putString("sid", sid);
    }

    @Override
    public ValidateLoginResponse parseResponse(JSONObject responseJson) throws JSONException {
        JSONObject response = responseJson.getJSONObject("response");
        String result = response.getString("result");
        ValidateLoginResponse.LoginFlow flow = null;
        for (ValidateLoginResponse.LoginFlow value : ValidateLoginResponse.LoginFlow.values()) {
            if (value.getValue().equals(result)) {
                flow = value;
            }
        }
        if (flow == null) {
            throw new JSONException("unknown login result: " + result);
        }
        return new ValidateLoginResponse(flow, response.optString("sid", null), response.optString("phone", null),
                response.optString("email", null));
    }
}
