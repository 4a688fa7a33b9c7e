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
 * step, a JSON body naming the second-step page under "second_step_url".
 */
@RequestPath(pathSegments = { "login" })
public class HttpsAuthorizeLoginCommand
        extends AuthorizeRequestCommand<HttpsAuthorizeLoginCommand.Params, HttpsAuthorizeLoginCommand.AuthorizeResult> {

    public HttpsAuthorizeLoginCommand(Context context, Params params, RequestListener requestListener) {
        super(context, params, requestListener);
    }

    @Override
    protected AuthorizeResult onPostExecuteRequest(NetworkCommand.Response response) throws NetworkCommand.PostExecuteException {
        String secondStepUrl = readSecondStepUrl(response.getRespString());
        if (secondStepUrl != null) {
            return new AuthorizeResult(null, secondStepUrl);
        }
        return new AuthorizeResult(getOkResult(response).getMpopCookie(), null);
    }

    private static String readSecondStepUrl(String body) {
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        try {
            String url = new JSONObject(body).optString("second_step_url", "");
            return url.isEmpty() ? null : url;
        } catch (JSONException e) {
            return null;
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

    /** The session cookie, or (without it) the second-step page to open. */
    public static class AuthorizeResult extends Result {
        private final String mSecondStepUrl;

        public AuthorizeResult(String mpopCookie, String secondStepUrl) {
            super(mpopCookie);
            mSecondStepUrl = secondStepUrl;
        }

        public String getSecondStepUrl() {
            return mSecondStepUrl;
        }
    }
}
