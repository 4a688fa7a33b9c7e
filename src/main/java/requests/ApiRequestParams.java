/*
 * Builds the auth.getProfileInfoByExchangeToken call from an exchange token and a state revision,
 * then parses its answer into a ProfileEntry holding the profile fields and the notifications
 * count.
 */
package requests;

import app.requests.ResponseParser;
import auth4.ProfileEntry;
import auth4.ProfileInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads a saved account's profile by the account's exchange token, with the account's unread
 * notifications count (the accounts chooser, login ResultDispatcher case 4).
 */
public final class ApiRequestParams extends ResponseParser<ProfileEntry> {

    public ApiRequestParams(String exchangeToken, int stateRevision) {
        super("auth.getProfileInfoByExchangeToken");
        putString("exchange_token", exchangeToken);
        putInt("state_revision", stateRevision);
    }

    @Override
    public ProfileEntry parseResponse(JSONObject responseJson) throws JSONException {
        // getJSONObject throws JSONException when response or profile is absent, so a malformed
        // answer fails rather than giving an empty profile.
        JSONObject response = responseJson.getJSONObject("response");
        JSONObject profile = response.getJSONObject("profile");
        // Absent string fields stay null and absent flags false; a missing notifications_count
        // becomes 0.
        ProfileInfo info = new ProfileInfo(profile.optString("first_name", null), profile.optString("last_name", null),
                profile.optBoolean("has_2fa"), profile.optString("photo_200", null), profile.optString("phone", null),
                profile.optBoolean("can_unbind_phone"), profile.optBoolean("has_password"));
        return new ProfileEntry(info, response.optInt("notifications_count"));
    }
}
