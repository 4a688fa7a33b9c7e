/*
 * Sends the captcha answer and confirmation code to api/v1/user/signup/confirm and parses the
 * success reply. Params packs the recovery phone, captcha and code into a JSON reg_token and sends
 * it alongside the account email and a Cookie header. onPostExecuteRequest reads "email", "body"
 * and "last_modified" from the reply into a CaptchaResult. getCustomDelegate installs
 * CaptchaErrorDelegate, so a 449 error comes back as a CAPTCHA status rather than a generic error.
 */
package ru.pelraro.registration.request;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.mailbox.cmd.server.HttpMethod;
import ru.pelraro.mailbox.cmd.server.NetworkCommand;
import ru.pelraro.mailbox.cmd.server.Param;
import ru.pelraro.mailbox.cmd.server.RequestListener;
import ru.pelraro.mailbox.cmd.server.RequestPath;
import ru.pelraro.registration.ui.AccountData;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@RequestPath(pathSegments = {"api", "v1", "user", "signup", "confirm"})
@LogTag(logTag = "CodeCaptchaCmd")
public class CodeCaptchaCmd extends RegServerRequest<CodeCaptchaCmd.Params, CodeCaptchaCmd.CaptchaResult> {

    // Package-visible so that CaptchaErrorDelegate can log its parse failures through it.
    static final Log LOG = Log.getLog(CodeCaptchaCmd.class);
    private static final int CAPTCHA_ERROR_CODE = 449;
    private static final String JSON_KEY_BODY = "body";
    private static final String JSON_KEY_STATUS = "status";

    public CodeCaptchaCmd(Context context, AccountData accountData, String capcha, String code) {
        super(context, new Params(accountData, capcha, code));
    }

    public CodeCaptchaCmd(Context context, AccountData accountData, String capcha, String code, RequestListener requestListener) {
        super(context, new Params(accountData, capcha, code), requestListener);
    }

    @NonNull
    @Override
    protected CaptchaResult onPostExecuteRequest(Response response) throws PostExecuteException {
        try {
            JSONObject jsonObject = new JSONObject(response.getRespString());
            String email = jsonObject.getString("email");
            String body = jsonObject.getString("body");
            long lastModified = jsonObject.getLong("last_modified");
            return new CaptchaResult(email, body, lastModified);
        } catch (JSONException e) {
            throw new PostExecuteException(e);
        }
    }

    @Override
    protected NetworkCommandBaseDelegate getCustomDelegate() {
        // A new delegate is made on each call and bound to this command, whose checkValues it
        // applies to a 449 body.
        return new CaptchaErrorDelegate(this);
    }

    public static class CaptchaResult {
        public CaptchaResult(String email, String body, long lastModified) {
        }
    }

    @Keep
    public static class Params {
        private static final String PARAM_KEY_COOKIE = "Cookie";
        private static final String PARAM_KEY_REG_TOKEN = "reg_token";
        private static final String JSON_KEY_ID = "id";
        private static final String JSON_KEY_CAPCHA = "capcha";
        private static final String JSON_KEY_VALUE = "value";
        private static final String PARAM_KEY_EMAIL = "email";

        @Param(name = PARAM_KEY_EMAIL, method = HttpMethod.POST)
        private final String mEmail;

        /**
         * Sent as the nickname with the "mrcu=" prefix, as CheckCaptchaCmd does.
         */
        @Param(name = PARAM_KEY_COOKIE, method = HttpMethod.HEADER_SET)
        private final String mCookie;

        /**
         * Computed by getRegToken; the field itself is never assigned.
         */
        @Param(name = PARAM_KEY_REG_TOKEN, method = HttpMethod.POST, getterName = "getRegToken", useGetter = true)
        private String mRegToken;

        /**
         * These three fields are not request parameters; they only feed getRegToken.
         */
        private final String mId;
        private final String mCapcha;
        private final String mCode;
        private final AccountData mAccountData;

        /**
         * All values are captured from AccountData here, so later changes to that object do not
         * reach this request. Example: a nickname "anna" gives the Cookie header value
         * "mrcu=anna".
         */
        public Params(AccountData accountData, String capcha, String code) {
            mAccountData = accountData;
            mId = mAccountData.getRecoveryPhone();
            mCapcha = capcha;
            mCode = code;

            mEmail = mAccountData.getEmail();
            mCookie = "mrcu=" + mAccountData.getNickname();
        }

        /**
         * Example: id "phone1", capcha "abcd" and code "1234" give one JSON object with keys "id",
         * "capcha" and "value". It returns null if JSONObject rejects a value.
         */
        public String getRegToken() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(JSON_KEY_ID, mId);
                jsonObject.put(JSON_KEY_CAPCHA, mCapcha);
                jsonObject.put(JSON_KEY_VALUE, mCode);
                return jsonObject.toString();
            } catch (JSONException e) {
                return null;
            }
        }
    }

}
