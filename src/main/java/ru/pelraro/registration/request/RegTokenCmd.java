/*
 * Asks the server to send a confirmation code to a phone. Params posts an email and a reg_token
 * JSON that names the recovery phone as id, a target action, the "only_code" format, the "phone"
 * transport and the SMS phone as address. Both values depend on the recovery phone: without it
 * both getters return null. The success reply is not read, and a plain CommandResult is returned.
 */
package ru.pelraro.registration.request;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.mailbox.cmd.CommandResult;
import ru.pelraro.mailbox.cmd.server.HttpMethod;
import ru.pelraro.mailbox.cmd.server.NetworkCommand;
import ru.pelraro.mailbox.cmd.server.Param;
import ru.pelraro.mailbox.cmd.server.RequestListener;
import ru.pelraro.mailbox.cmd.server.RequestPath;
import ru.pelraro.registration.ui.AccountData;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@RequestPath(pathSegments = {"api", "v1", "tokens", "send"})
@LogTag(logTag = "RegTokenCmd")
public class RegTokenCmd extends RegServerRequest<RegTokenCmd.Params, CommandResult> {

    private static final Log LOG = Log.getLog(RegTokenCmd.class);
    // Default target, used by the two-argument constructor.
    private static final String TOKEN_TARGET = "user/signup";

    public RegTokenCmd(Context context, AccountData accountData) {
        this(context, accountData, TOKEN_TARGET);
    }

    public RegTokenCmd(Context context, AccountData accountData, String target) {
        super(context, new Params(accountData, target));
    }

    public RegTokenCmd(Context context, AccountData accountData, String target, RequestListener listener) {
        super(context, new Params(accountData, target), listener);
    }

    // The response content is not read here; success is reported as an empty CommandResult.
    @NonNull
    @Override
    protected CommandResult onPostExecuteRequest(NetworkCommand.Response response)
            throws NetworkCommand.PostExecuteException {
        return new CommandResult();
    }

    // @Keep keeps this class and its members intact for the shrinker.
    @Keep
    public static class Params {

        private static final String JSON_KEY_TOKEN_ID = "id";
        private static final String PARAM_KEY_EMAIL = "email";
        private static final String PARAM_KEY_REG_TOKEN = "reg_token";
        private static final String JSON_KEY_ADDRESS = "address";
        private static final String JSON_KEY_TOKEN_TARGET = "target";
        private static final String JSON_KEY_TOKEN_FORMAT = "format";
        private static final String JSON_KEY_TOKEN_TRANSPORT = "transport";
        private static final String TOKEN_FORMAT = "only_code";
        private static final String TOKEN_TRANSPORT = "phone";
        /**
         * Never assigned; the posted value comes from getEmail.
         */
        @Param(method = HttpMethod.POST, name = PARAM_KEY_EMAIL, useGetter = true, getterName = "getEmail")
        private String mEmail;

        /**
         * Never assigned; the posted value comes from getRegToken.
         */
        @Param(method = HttpMethod.POST, name = PARAM_KEY_REG_TOKEN, useGetter = true, getterName = "getRegToken")
        private String mRegToken;
        private final AccountData mAccountData;
        private final String mTokenTarget;

        public Params(AccountData accountData, String tokenTarget) {
            mAccountData = accountData;
            mTokenTarget = tokenTarget;
        }

        /**
         * Returns the email only when a recovery phone is set, so email and reg_token are either
         * both present or both null.
         */
        public String getEmail() {
            return mAccountData.getRecoveryPhone() == null ? null : mAccountData.getEmail();
        }

        /**
         * For recovery phone P, the default target and SMS phone S, this returns
         * {"id":P,"target":"user/signup","format":"only_code","transport":"phone","address":S}.
         * org.json drops a null value, so a null SMS phone leaves out "address".
         */
        public String getRegToken() {
            if (mAccountData.getRecoveryPhone() != null) {
                JSONObject json = new JSONObject();
                try {
                    json.put(JSON_KEY_TOKEN_ID, mAccountData.getRecoveryPhone());
                    json.put(JSON_KEY_TOKEN_TARGET, mTokenTarget);
                    json.put(JSON_KEY_TOKEN_FORMAT, TOKEN_FORMAT);
                    json.put(JSON_KEY_TOKEN_TRANSPORT, TOKEN_TRANSPORT);
                    json.put(JSON_KEY_ADDRESS, mAccountData.getSmsPhone());
                } catch (JSONException e) {
                    // The error is logged, and the JSON built so far is still returned on the next
                    // line.
                    LOG.e("Error while setting params");
                }
                return json.toString();
            } else {
                return null;
            }
        }
    }
}
