/*
 * Asks the registration server about an address and the alternatives it offers, via
 * api/v1/user/exists/{phone} on a host that PreferenceHostProvider resolves under "registration".
 * Params supplies the name, birthday, auth token and optional phone segment. onPostExecuteRequest
 * decodes the nested JSON body into a Result that also carries the domain from the params.
 * Failures go through EmailDelegate: a bad request becomes field errors through checkValues, and
 * other errors go through the status table of ErrorMappingDelegate.
 */
package ru.pelraro.registration.request;

import android.content.Context;

import androidx.annotation.NonNull;

import app.auth.res.Strings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.mailbox.cmd.server.CommandStatus;
import ru.pelraro.mailbox.cmd.server.HttpMethod;
import ru.pelraro.mailbox.cmd.server.NetworkCommand;
import ru.pelraro.mailbox.cmd.server.Param;
import ru.pelraro.mailbox.cmd.server.PreferenceHostProvider;
import ru.pelraro.mailbox.cmd.server.RequestPath;
import ru.pelraro.mailbox.cmd.server.ResponseProcessor;
import ru.pelraro.mailbox.cmd.server.StandardResponseProcessor;
import ru.pelraro.mailbox.cmd.server.AuthInfo.SessionConfig;
import ru.pelraro.registration.ui.AccountData;
import ru.pelraro.registration.ui.ErrorStatus;
import ru.pelraro.registration.ui.ErrorValue;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@RequestPath(pathSegments = {"api", "v1", "user", "exists", "{phone}"})
@LogTag(logTag = "GetAltEmailByNameCmd")
public class GetAltEmailByNameCmd<P extends GetAltEmailByNameCmd.Params> extends BaseRegRequest<P, GetAltEmailByNameCmd.Result> {

    private static final Log LOG = Log.getLog(GetAltEmailByNameCmd.class);


    public GetAltEmailByNameCmd(Context context, P params) {
        super(context, params, new PreferenceHostProvider(context, "registration",
                Strings.registration_default_scheme, Strings.registration_default_host));
    }

    // Walks every top-level key of the body and checks only values that are JSON objects. Example:
    // {"email":{"error":"invalid"},"name":{"error":"required"}} gives INVALID with "email" plus
    // INVALID_END's value, and REQUIRED with "name". Other error strings add nothing. An object
    // without "error" throws JSONException to the caller. The list order follows keys() iteration.
    protected List<ErrorValue> checkValues(String result) throws JSONException {
        List<ErrorValue> errors = new ArrayList<>();
        JSONObject body = new JSONObject(result);
        Iterator<?> keys = body.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            if (body.get(key) instanceof JSONObject) {
                JSONObject bodyChild = (JSONObject) body.get(key);
                if (bodyChild.getString("error").equals("required")) {
                    errors.add(new ErrorValue(ErrorStatus.REQUIRED, key));
                } else if (bodyChild.getString("error").equals("invalid")) {
                    errors.add(new ErrorValue(ErrorStatus.INVALID, key + ErrorStatus.INVALID_END.getValue()));
                }
            }
        }
        return errors;
    }

    @Override
    protected NetworkCommandBaseDelegate getCustomDelegate() {
        return new EmailDelegate();
    }

    @Override
    protected ResponseProcessor getResponseProcessor(Response response, SessionConfig config, NetworkCommandBaseDelegate delegate) {
        // This empty anonymous subclass runs StandardResponseProcessor unchanged with this
        // command's delegate; the session config is not passed on.
        return new StandardResponseProcessor(response, delegate) {
        };
    }

    @NonNull
    @Override
    protected Result onPostExecuteRequest(Response response) throws PostExecuteException {
        try {
            JSONObject jsonObject = new JSONObject(response.getRespString());
            String body = jsonObject.getString("body");
            String email = jsonObject.getString("email");
            JSONObject bodyEmail = new JSONObject(body);
            List<String> alternatives = new ArrayList<>();
            JSONArray alternativesArray = bodyEmail.getJSONArray("alternatives");
            for (int i = 0; i < alternativesArray.length(); i++) {
                alternatives.add(alternativesArray.getString(i));
            }
            boolean isExist = bodyEmail.optBoolean("exists");
            // The domain is taken from the request params, not from the reply.
            return new Result(isExist, email, ((Params) getParams()).getDomain(), alternatives);
        } catch (JSONException e) {
            LOG.e("Error parsing response " + e);
            throw new PostExecuteException(e);
        }
    }


    public class EmailDelegate extends ErrorMappingDelegate {

        @Override
        protected String getResponseStatusImpl(String localResponse) {
            String responseStatus = "-1";
            try {
                JSONObject jsonObject = new JSONObject(localResponse);
                responseStatus = jsonObject.getString("status");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return responseStatus;
        }

        @Override
        protected CommandStatus<?> onBadRequest(JSONObject content) {
            try {
                String body = content.getString("body");
                List<ErrorValue> errors = checkValues(body);
                return new CommandStatus.BAD_REQUEST(errors);
            } catch (JSONException e) {
                return new CommandStatus.ERROR();
            }
        }

        @Override
        protected CommandStatus<?> onFolderAccessDenied() {
            return new CommandStatus.ERROR();
        }
    }

    public static class Result {
        private final boolean isEmailExist;
        private final String mEmail;
        private final String mDomain;
        private final List<String> mAlternatives;

        public Result(boolean isEmailExist, String email, String domain, List<String> alternatives) {
            this.isEmailExist = isEmailExist;
            mEmail = email;
            mDomain = domain;
            mAlternatives = alternatives;
        }

        public List<String> getAlternatives() {
            return mAlternatives;
        }

        public String getDomain() {
            return mDomain;
        }

        public String getEmail() {
            return mEmail;
        }

        public boolean isEmailExist() {
            return isEmailExist;
        }
    }

    public static class Params extends NameBirthdayParams {
        static final String PARAM_NAME_AUTH_TOKEN = "auth_token";
        static final String URL_SEGMENT_PHONE = "phone";

        /**
         * Substituted into the {phone} path segment. It is empty by default and holds the literal
         * "phone" once an auth token is present.
         */
        @Param(name = URL_SEGMENT_PHONE, method = HttpMethod.URL)
        private String mPhonePath = "";

        @Param(name = PARAM_NAME_AUTH_TOKEN, method = HttpMethod.POST)
        private final String mAuthToken;

        private final String mDomain;

        public Params(AccountData accountData, String authToken) {
            super(accountData);
            mAuthToken = authToken;
            // Example: authToken "t1" sets the segment to "phone"; null keeps it "" and also
            // leaves auth_token null.
            if (mAuthToken != null) {
                mPhonePath = URL_SEGMENT_PHONE;
            }

            mDomain = accountData.getDomain();
        }

        public String getDomain() {
            return mDomain;
        }

    }
}
