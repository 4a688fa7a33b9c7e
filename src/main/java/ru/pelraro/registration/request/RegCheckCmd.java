/*
 * Builds the request that sends the signup confirmation code to the signup confirm endpoint. The
 * constructors wrap the account data and code into Params, whose @Param annotations mark which
 * fields go out as GET or POST values. The reg_token value is produced by a getter rather than a
 * stored field. Response handling is inherited from RegServerCookieRequest, so a successful reply
 * becomes a CookieUrl.
 */
package ru.pelraro.registration.request;

import android.content.Context;
import android.text.TextUtils;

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
@LogTag(logTag = "RegCheckCmd")
public class RegCheckCmd extends RegServerCookieRequest<RegCheckCmd.Params> {

    private static final Log LOG = Log.getLog(RegCheckCmd.class);

    public RegCheckCmd(Context context, AccountData accountData, String code) {
        super(context, new Params(accountData, code));
    }

    public RegCheckCmd(Context context, AccountData accountData, String code, RequestListener listener) {
        super(context, new Params(accountData, code), listener);
    }

    // @Keep stops the shrinker from removing or renaming this class and its members, which nothing
    // else in the shown code reads directly.
    @Keep
    public static class Params {
        private static final String PARAM_KEY_REG_TOKEN = "reg_token";
        private static final String JSON_KEY_CAPCHA = "capcha";
        private static final String JSON_KEY_VALUE = "value";
        private static final String JSON_KEY_ID = "id";
        private static final String PARAM_KEY_CLIENT = "client";
        private static final String PARAM_KEY_EMAIL = "email";
        private static final String PARAM_KEY_HTML_ENCODED = "htmlencoded";

        /**
         * Read once in the constructor, so a later change to the account's email does not reach
         * this value.
         */
        @Param(method = HttpMethod.POST, name = PARAM_KEY_EMAIL)
        private final String mEmail;
        /**
         * The next two are static constants that are always sent as GET parameters, whatever the
         * account data is.
         */
        @Param(method = HttpMethod.GET, name = PARAM_KEY_CLIENT)
        private static final String mClient = "mobile";
        @Param(method = HttpMethod.GET, name = PARAM_KEY_HTML_ENCODED)
        private static final boolean mHtmlEncoded = false;
        /**
         * Never assigned; the value sent is whatever getRegToken returns, as the annotation names
         * that getter.
         */
        @Param(method = HttpMethod.POST, name = PARAM_KEY_REG_TOKEN, useGetter = true, getterName = "getRegToken")
        private String mRegToken;
        private final AccountData mAccountData;
        private final String mCode;

        public Params(AccountData accountData, String code) {
            mAccountData = accountData;
            mCode = code;
            // accountData must be non-null here, or this line throws a NullPointerException before
            // any request is built.
            mEmail = mAccountData.getEmail();
        }

        /**
         * Builds the token as JSON: "capcha" holds the verification code only when it is
         * non-empty, "id" holds the recovery phone and "value" holds the code. For example, an
         * empty verification code, recovery phone P and code C give {"id":P,"value":C}. org.json
         * drops a key whose value is null, so a null recovery phone leaves out "id". A
         * JSONException makes the method return null.
         */
        public String getRegToken() {
            try {
                JSONObject json = new JSONObject();
                if (!TextUtils.isEmpty(mAccountData.getVerificationCode())) {
                    json.put(JSON_KEY_CAPCHA, mAccountData.getVerificationCode());
                }
                json.put(JSON_KEY_ID, mAccountData.getRecoveryPhone());
                json.put(JSON_KEY_VALUE, mCode);
                return json.toString();
            } catch (JSONException e) {
                return null;
            }
        }
    }

}
