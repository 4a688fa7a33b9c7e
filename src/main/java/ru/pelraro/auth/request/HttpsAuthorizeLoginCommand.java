package ru.pelraro.auth.request;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.mailbox.cmd.server.HttpMethod;
import ru.pelraro.mailbox.cmd.server.NetworkCommand;
import ru.pelraro.mailbox.cmd.server.Param;
import ru.pelraro.mailbox.cmd.server.RequestListener;
import ru.pelraro.mailbox.cmd.server.RequestPath;

/**
 * The password sign-in: posts the login, password and app version to the sign-in server's "login"
 * path. The answer is either the session (the "Mpop" cookie) or, for an account with a second
 * step, a JSON body naming the second-step page under "second_step_url" and the cookie that page
 * needs under "secstep_cookie".
 */
@RequestPath(pathSegments = { "login" })
public class HttpsAuthorizeLoginCommand
        extends AuthorizeRequestCommand<HttpsAuthorizeLoginCommand.Params, HttpsAuthorizeLoginCommand.AuthorizeResult> {

    public HttpsAuthorizeLoginCommand(Context context, Params params, RequestListener requestListener) {
        super(context, params, requestListener);
    }

    @Override
    protected AuthorizeResult onPostExecuteRequest(NetworkCommand.Response response) throws NetworkCommand.PostExecuteException {
        JSONObject answer = readJson(response.getRespString());
        String secondStepUrl = answer.optString("second_step_url", "");
        if (!secondStepUrl.isEmpty()) {
            return new AuthorizeResult(null, secondStepUrl, answer.optString("secstep_cookie", ""));
        }
        return new AuthorizeResult(getOkResult(response).getMpopCookie(), null, null);
    }

    private static JSONObject readJson(String body) {
        if (TextUtils.isEmpty(body)) {
            return new JSONObject();
        }
        try {
            return new JSONObject(body);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static class Params {
        @Param(name = "login", method = HttpMethod.POST)
        private final String mLogin;

        @Param(name = "password", method = HttpMethod.POST)
        private final String mPassword;

        @Param(name = "app_version", method = HttpMethod.POST)
        private final String mAppVersion;

        public Params(String login, String password, String appVersion) {
            mLogin = login;
            mPassword = password;
            mAppVersion = appVersion;
        }
    }

    /** The session cookie, or (without it) the second-step page to open and its cookie. */
    public static class AuthorizeResult extends Result {
        private final String mSecondStepUrl;
        private final String mSecstepCookie;

        public AuthorizeResult(String mpopCookie, String secondStepUrl, String secstepCookie) {
            super(mpopCookie);
            mSecondStepUrl = secondStepUrl;
            mSecstepCookie = secstepCookie;
        }

        public String getSecondStepUrl() {
            return mSecondStepUrl;
        }

        public String getSecstepCookie() {
            return mSecstepCookie;
        }
    }
}
