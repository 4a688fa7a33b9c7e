/*
 * Sends the form fields as a POST to the signup path and decides the outcome in a custom delegate,
 * not in onPostExecuteRequest. The delegate reads the JSON status of an answer the framework
 * already passed to onResponseOk and turns it into an OK, CAPTCHA or error status.
 * onPostExecuteRequest reads nothing from the answer, so callers learn the outcome from the status
 * type alone. Params carries both the first form and, through followUp, the second one sent after
 * a captcha.
 */
package ru.pelraro.auth.request;

import android.content.Context;

import androidx.annotation.Keep;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.mailbox.cmd.CommandResult;
import ru.pelraro.mailbox.cmd.server.AuthCommandStatus;
import ru.pelraro.mailbox.cmd.server.CommandStatus;
import ru.pelraro.mailbox.cmd.server.HostProvider;
import ru.pelraro.mailbox.cmd.server.HttpMethod;
import ru.pelraro.mailbox.cmd.server.NetworkCommand;
import ru.pelraro.mailbox.cmd.server.Param;
import ru.pelraro.mailbox.cmd.server.RequestListener;
import ru.pelraro.mailbox.cmd.server.RequestPath;
import ru.pelraro.util.log.LogTag;

/**
 * Registers a mail account for a user who signed in with an outside account: the names (and the
 * login, password and birthday when the form has them), or the server's request id with the
 * captcha answer. The answer's JSON "status" tells the outcome (as the registration server's
 * answers do): 200 accepted, 449 the captcha was wrong or is needed, any other an error whose
 * message is the answer's "body".
 */
@RequestPath(pathSegments = {"api", "v1", "user", "signup", "external"})
@LogTag(logTag = "ExternalAccountRegistrationRequest")
public class ExternalAccountRegistrationRequest extends PostRequest<ExternalAccountRegistrationRequest.Params, CommandResult> {

    private static final int STATUS_OK = 200;
    private static final int STATUS_CAPTCHA = 449;

    // Builds the first form. The arguments come as password then login, and are reordered into
    // Params' login-first order, with the request id, captcha id and captcha left null. The
    // HostProvider given must also be a RequestListener, or the cast throws ClassCastException.
    public ExternalAccountRegistrationRequest(Context context, HostProvider hostProvider, String password, String login,
            String firstName, String lastName, String birthday) {
        super(context, new Params(login, password, firstName, lastName, birthday, null, null, null),
                (RequestListener) hostProvider);
    }

    // Used with Params.followUp for the round after a captcha.
    public ExternalAccountRegistrationRequest(Context context, RequestListener hostProvider, Params params) {
        super(context, params, hostProvider);
    }

    @Override
    protected CommandResult onPostExecuteRequest(NetworkCommand.Response response) {
        // Returns an empty CommandResult that holds nothing from the answer.
        return new CommandResult();
    }

    @Override
    protected NetworkCommandBaseDelegate getCustomDelegate() {
        return new NetworkCommandBaseDelegate() {
            @Override
            protected CommandStatus<?> onResponseOk(NetworkCommand.Response response) {
                try {
                    JSONObject answer = new JSONObject(response.getRespString());
                    // An answer without a "status" field counts as accepted, since optInt falls
                    // back to 200.
                    int status = answer.optInt("status", STATUS_OK);
                    // optString gives an empty string when "body" is absent, so the statuses below
                    // never carry null.
                    String body = answer.optString("body");
                    if (status == STATUS_OK) {
                        // Status 200 falls back to the base handling, which gives the usual OK
                        // result.
                        return super.onResponseOk(response);
                    }
                    if (status == STATUS_CAPTCHA) {
                        // Status 449 hands the body to the caller inside the CAPTCHA status, for
                        // example {"status":449,"body":"x"} gives CAPTCHA("x").
                        return new AuthCommandStatus.CAPTCHA<>(body);
                    }
                    // Any other status keeps both its code and its body, so
                    // {"status":400,"body":"x"} becomes ERROR_WITH_STATUS_CODE(400, "x").
                    return new AuthCommandStatus.ERROR_WITH_STATUS_CODE(status, body);
                } catch (JSONException e) {
                    // A body that is not JSON ends as a plain error carrying the parse exception.
                    return new CommandStatus.ERROR<>(e);
                }
            }

            @Override
            protected CommandStatus<?> onFolderAccessDenied() {
                return new CommandStatus.ERROR();
            }

            @Override
            protected String getResponseStatusImpl(String status) {
                // The status string passes through unchanged, because the real outcome is decided
                // in onResponseOk above.
                return status;
            }
        };
    }

    /** The form's values; the ones left null are not sent. */
    @Keep
    public static class Params {
        @Param(name = "login", method = HttpMethod.POST)
        private final String mLogin;
        @Param(name = "password", method = HttpMethod.POST)
        private final String mPassword;
        @Param(name = "firstname", method = HttpMethod.POST)
        private final String mFirstName;
        @Param(name = "lastname", method = HttpMethod.POST)
        private final String mLastName;
        @Param(name = "birthday", method = HttpMethod.POST)
        private final String mBirthday;
        @Param(name = "request_id", method = HttpMethod.POST)
        private final String mRequestId;
        @Param(name = "captcha_id", method = HttpMethod.POST)
        private final String mCaptchaId;
        @Param(name = "captcha", method = HttpMethod.POST)
        private final String mCaptcha;

        /** The follow-up form: names, the server's request id and the captcha answer. */
        public static Params followUp(String firstName, String lastName, String captcha, String requestId, String captchaId) {
            // The follow-up sends no login, password or birthday, only the names together with the
            // ids and answer of the captcha round.
            return new Params(null, null, firstName, lastName, null, requestId, captchaId, captcha);
        }

        /**
         * Package-private, so outside code builds Params only through the request's first
         * constructor or followUp.
         */
        Params(String login, String password, String firstName, String lastName, String birthday, String requestId,
                String captchaId, String captcha) {
            mLogin = login;
            mPassword = password;
            mFirstName = firstName;
            mLastName = lastName;
            mBirthday = birthday;
            mRequestId = requestId;
            mCaptchaId = captchaId;
            mCaptcha = captcha;
        }
    }
}
