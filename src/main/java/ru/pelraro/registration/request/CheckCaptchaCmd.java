/*
 * Builds the POST to api/v1/user/signup/confirm that sends the account's verification code under
 * the "capcha" key, using RegServerCookieRequest. All request data comes from the AccountData
 * passed in. Params reads the email once at construction, while the Cookie header and the
 * reg_anketa field are filled through their named getters from the stored AccountData.
 */
package ru.pelraro.registration.request;

import android.content.Context;

import androidx.annotation.Keep;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.mailbox.cmd.server.HttpMethod;
import ru.pelraro.mailbox.cmd.server.Param;
import ru.pelraro.mailbox.cmd.server.RequestListener;
import ru.pelraro.mailbox.cmd.server.RequestPath;
import ru.pelraro.registration.ui.AccountData;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@RequestPath(pathSegments = {"api", "v1", "user", "signup", "confirm"})
@LogTag(logTag = "CheckCaptchaCmd")
public class CheckCaptchaCmd extends RegServerCookieRequest<CheckCaptchaCmd.Params> {

    private static final Log LOG = Log.getLog(CheckCaptchaCmd.class);

    public CheckCaptchaCmd(Context context, AccountData accountData) {
        super(context, new Params(accountData));
    }

    public CheckCaptchaCmd(Context context, AccountData accountData, RequestListener hostProvider) {
        super(context, new Params(accountData), hostProvider);
    }

    @Keep
    public static class Params {
        private static final String PARAM_KEY_COOKIE = "Cookie";
        private static final String PARAM_KEY_CLIENT = "client";
        private static final String PARAM_KEY_HTMLENCODED = "htmlencoded";
        private static final String JSON_KEY_ID = "id";
        private static final String JSON_KEY_CAPCHA = "capcha";
        private static final String PARAM_KEY_REG_ANKETA = "reg_anketa";
        private static final String PARAM_KEY_EMAIL = "email";

        @Param(name = PARAM_KEY_EMAIL, method = HttpMethod.POST)
        private String mEmail;

        /**
         * The value comes from getRegAnketa, not from this field, which is never assigned.
         */
        @Param(name = PARAM_KEY_REG_ANKETA, method = HttpMethod.POST, getterName = "getRegAnketa", useGetter = true)
        private String mRegAnketa;
        private final AccountData mAccountData;

        @Keep
        @Param(name = PARAM_KEY_CLIENT, method = HttpMethod.GET)
        private static final String CLIENT = "mobile";

        @Keep
        @Param(name = PARAM_KEY_HTMLENCODED, method = HttpMethod.GET)
        private static final boolean HTML_ENCODED = false;

        /**
         * Sent as a header whose value comes from getCookie; the field itself stays null.
         */
        @Param(name = PARAM_KEY_COOKIE, method = HttpMethod.HEADER_SET, getterName = "getCookie", useGetter = true)
        private String mCookie;


        public Params(AccountData accountData) {
            super();
            mAccountData = accountData;
            mEmail = mAccountData.getEmail();
        }

        /**
         * Example: a nickname "anna" gives the header value "mrcu=anna".
         */
        public String getCookie() {
            return "mrcu=" + mAccountData.getNickname();
        }

        /**
         * Packs the verification code under "capcha" and the recovery phone under "id" into one
         * JSON object string. It returns null if JSONObject rejects a value.
         */
        public String getRegAnketa() {
            try {
                JSONObject anketaCheckCaptchaObject = new JSONObject();
                anketaCheckCaptchaObject.put(JSON_KEY_CAPCHA, mAccountData.getVerificationCode());
                anketaCheckCaptchaObject.put(JSON_KEY_ID, mAccountData.getRecoveryPhone());
                return anketaCheckCaptchaObject.toString();
            } catch (JSONException e) {
                return null;
            }
        }

    }

}
