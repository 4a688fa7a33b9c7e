package app.task;

import org.json.JSONObject;

/**
 * Told when an API answer says the session's credentials are no longer valid
 * (ApiManager2.illegalCredentialsHandler): the method that got the answer and the error's body, if
 * any (a ban's details).
 */
public interface AuthSessionManager {

    void onApiError(String method, JSONObject error);
}
