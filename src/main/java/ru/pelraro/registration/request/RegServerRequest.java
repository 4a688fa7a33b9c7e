/*
 * Base for the registration commands. It plugs in a ResponseDelegate that reads the JSON "status"
 * field and, on a bad request, turns the per-field errors in "body" into a list of ErrorValue
 * sorted by form field order. Responses go through StandardResponseProcessor, and a no-op session
 * setter means these replies set no session state. RegistrationParams holds the POST fields shared
 * by signup requests, filled from AccountData, locale, device info and Play Services availability.
 */
package ru.pelraro.registration.request;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.auth.PlayServices;
import ru.pelraro.auth.request.SingleRequest;
import ru.pelraro.deviceinfo.DeviceInfo;
import ru.pelraro.deviceinfo.RegDeviceInfo;
import ru.pelraro.mailbox.cmd.server.CommandStatus;
import ru.pelraro.mailbox.cmd.server.HttpMethod;
import ru.pelraro.mailbox.cmd.server.NetworkCommand;
import ru.pelraro.mailbox.cmd.server.Param;
import ru.pelraro.mailbox.cmd.server.RequestListener;
import ru.pelraro.mailbox.cmd.server.StandardResponseProcessor;
import ru.pelraro.mailbox.cmd.server.ResponseProcessor;
import ru.pelraro.mailbox.cmd.server.AuthInfo.SessionConfig;
import ru.pelraro.mailbox.cmd.server.AuthInfo.SessionSetter;
import ru.pelraro.registration.ui.AccountData;
import ru.pelraro.registration.ui.ErrorStatus;
import ru.pelraro.registration.ui.ErrorValue;
import ru.pelraro.util.log.Log;

public abstract class RegServerRequest<P, V> extends BaseRegRequest<P, V> {

    public static final String ATTR_ERROR = "error";
    public static final String ATTR_REQUIRED = "required";
    public static final String ATTR_INVALID = "invalid";
    /**
     * Matches the key the server uses for the first phone in the "phones" array that RegCodeCmd
     * posts.
     */
    public static final String ATTR_PHONE = "phones[0].phone";
    public static final String ATTR_PASSWORD = "password";
    public static final String ATTR_LOGIN = "login";
    public static final String ATTR_AUTH_TOKEN = "auth_token";
    public static final String ATTR_REG_TOKE_ID = "reg_token.id";

    private static final Log LOG = Log.getLog(RegServerRequest.class);
    /**
     * Kept here so getContext returns the context passed to the constructor.
     */
    private final Context mContext;

    public RegServerRequest(Context context, P params) {
        super(context, params);
        mContext = context;
    }

    public RegServerRequest(Context context, P params, RequestListener requestListener) {
        super(context, params, requestListener);
        mContext = context;
    }

    /**
     * A new delegate is created on each call, so each one uses this instance's checkValues.
     */
    @Override
    protected NetworkCommand<P, V>.NetworkCommandBaseDelegate getCustomDelegate() {
        return new ResponseDelegate();
    }

    @Override
    protected ResponseProcessor getResponseProcessor(NetworkCommand.Response response,
            SessionConfig sessionConfig, NetworkCommand<P, V>.NetworkCommandBaseDelegate baseDelegate) {
        return new StandardResponseProcessor(response, baseDelegate);
    }

    /**
     * No-op setter: registration replies do not update any stored session.
     */
    @Override
    protected SessionSetter getSessionSetter() {
        return new SingleRequest.NoOpRequestDelegate();
    }

    /**
     * Scans each top-level key of the error body. Only values that are JSON objects are examined,
     * and each of those must have an "error" string, or getString throws and the JSONException
     * goes to the caller. The tested error strings are distinct, so each key yields at most one
     * ErrorValue, and keys with an unrecognised error yield none. For example,
     * {"login":{"error":"exists"}} gives one EXISTS entry for "login", while
     * {"password":{"error":"invalid"}} gives INVALID rather than a password-specific status.
     */
    List<ErrorValue> checkValues(String stringResponse) throws JSONException {
        List<ErrorValue> list = new ArrayList<ErrorValue>();
        JSONObject object = new JSONObject(stringResponse);
        Iterator<?> keys = object.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            if (object.get(key) instanceof JSONObject) {
                JSONObject objectValue = (JSONObject) object.get(key);
                // startsWith, so any error string beginning with "required" counts as REQUIRED.
                if (objectValue.getString(ATTR_ERROR).startsWith(ATTR_REQUIRED)) {
                    list.add(new ErrorValue(ErrorStatus.REQUIRED, key));
                } else if (objectValue.getString(ATTR_ERROR).equals(ATTR_INVALID)) {
                    list.add(new ErrorValue(ErrorStatus.INVALID, key));
                }
                // reached_accounts is reported only for the phone, auth token and reg token id
                // keys; on other keys it is ignored.
                if ((key.equals(ATTR_PHONE) || key.equals(ATTR_AUTH_TOKEN)
                        || key.equals(ATTR_REG_TOKE_ID))
                        && objectValue.getString(ATTR_ERROR).equals("reached_accounts")) {
                    list.add(new ErrorValue(ErrorStatus.REACHED_ACCOUNTS, key));
                }

                // contains, so any key with "login" in it, not only "login" itself, can report
                // EXISTS.
                if (key.contains(ATTR_LOGIN) && objectValue.getString(ATTR_ERROR).equals("exists")) {
                    list.add(new ErrorValue(ErrorStatus.EXISTS, key));
                }

                if (key.equals(ATTR_PASSWORD)) {
                    if (objectValue.getString(ATTR_ERROR).equals("invalid_only_digits")) {
                        list.add(new ErrorValue(ErrorStatus.DIGISTS, key));
                    } else if (objectValue.getString(ATTR_ERROR)
                            .equals("invalid_as_username")) {
                        list.add(new ErrorValue(ErrorStatus.ASUSERNAME, key));
                    } else if (objectValue.getString(ATTR_ERROR).equals("invalid_as_secret")) {
                        list.add(new ErrorValue(ErrorStatus.ASSECRET, key));
                    } else if (objectValue.getString(ATTR_ERROR).equals("invalid_weak")) {
                        list.add(new ErrorValue(ErrorStatus.WEAK, key));
                    } else if (objectValue.getString(ATTR_ERROR)
                            .equals("invalid_like_username")) {
                        list.add(new ErrorValue(ErrorStatus.PASSWORD_LIKE_USERNAME, key));
                    }
                }
            }
        }
        // ошибки по порядку полей
        Collections.sort(list, new Comparator<ErrorValue>() {
            @Override
            public int compare(ErrorValue lhs, ErrorValue rhs) {
                return getPriority(lhs.getMessage()) - getPriority(rhs.getMessage());
            }
        });
        return list;
    }

    /**
     * Fields other than the four listed return 0 and so sort before them. Exact matches are tested
     * before the "login" substring test, and a null name throws a NullPointerException.
     */
    public int getPriority(String name) {
        if (name.equals("name.first")) {
            return 1;
        }
        if (name.equals("name.last")) {
            return 2;
        }
        if (name.contains("login")) {
            return 3;
        }
        if (name.equals("password")) {
            return 4;
        }
        return 0;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    public class ResponseDelegate extends BaseRegRequest<P, V>.ErrorMappingDelegate {

        public ResponseDelegate() {
            super();
        }

        /**
         * org.json getString turns a numeric status into text, so a status of 400 comes back as
         * "400". A body that is not JSON, or has no "status", yields "-1".
         */
        @Override
        protected String getResponseStatusImpl(String content) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                String status = jsonObject.getString("status");
                return status;
            } catch (JSONException e) {
                LOG.e("JSON exception while parsing response from server " + e);
                return "-1";
            }
        }
        /**
         * The "body" value must be text holding a JSON object of field errors. If it cannot be
         * parsed, or an entry lacks "error", the fallback ERROR carries the whole response JSON
         * instead of a list of ErrorValue.
         */
        @Override
        protected CommandStatus<?> onBadRequest(JSONObject json) {
            try {
                String body = json.getString("body");
                List<ErrorValue> values = checkValues(body);
                return new CommandStatus.ERROR<>(values);

            } catch (JSONException e) {
                LOG.e("Error parsing error response " + e);
                return new CommandStatus.ERROR<>(json);
            }
        }

        /**
         * Returns an ERROR with no field errors, so the caller has nothing field-specific to show.
         */
        @Override
        protected CommandStatus<?> onFolderAccessDenied() {
            return new CommandStatus.ERROR<>();
        }
    }

    /**
     * The field annotations decide what is posted. mExtended and mNoGooglePlay are
     * package-private, and subclasses such as RegCodeCmd set mExtended.
     */
    public static class RegistrationParams extends NameBirthdayParams implements
            RegServerIdRequest.ExtendedAuthParams {
        static final String PARAM_KEY_LOGIN = "login";
        static final String PARAM_KEY_EXTENDED_AUTH = "extended";
        static final String PARAM_KEY_PASSWORD = "password";
        static final String PARAM_KEY_SEX = "sex";
        static final String PARAM_KEY_LANG = "lang";
        static final String PARAM_KEY_DEVICE = "device";
        static final String PARAM_KEY_DOMAIN = "domain";
        static final String PARAM_KEY_NO_PLAY_SERVICES = "no_googleplay";
        static final String PARAM_KEY_JWS_VERIFICATION = "jws_verification_response";

        @Param(method = HttpMethod.POST, name = PARAM_KEY_LOGIN)
        private String mLogin;
        @Param(method = HttpMethod.POST, name = PARAM_KEY_DOMAIN)
        private String mDomain;
        @Param(method = HttpMethod.POST, name = PARAM_KEY_EXTENDED_AUTH)
        boolean mExtended;
        @Param(method = HttpMethod.POST, name = PARAM_KEY_PASSWORD)
        private String mPassword;
        @Param(method = HttpMethod.POST, name = PARAM_KEY_SEX)
        private String mSex;
        @Param(method = HttpMethod.POST, name = PARAM_KEY_LANG)
        private String mLang;
        @Param(method = HttpMethod.POST, name = PARAM_KEY_DEVICE)
        private String mDevice;
        @Param(method = HttpMethod.POST, name = PARAM_KEY_NO_PLAY_SERVICES)
        Boolean mNoGooglePlay;
        @Param(method = HttpMethod.POST, name = PARAM_KEY_JWS_VERIFICATION)
        private String mJwsVerificationResponse;

        /**
         * The NameBirthdayParams constructor runs first with the same account data, then the
         * fields here are filled.
         */
        public RegistrationParams(Context context, AccountData accountData) {
            super(accountData);
            fillInParams(accountData);
            mLang = DeviceInfo.localeString(context);
            mDevice = new RegDeviceInfo(context).toJson();
            // null when Play Services are available, Boolean true when they are not.
            mNoGooglePlay = PlayServices.isAvailable(context) ? null : Boolean.valueOf(true);
        }

        private void fillInParams(AccountData accountData) {
            mLogin = accountData.getLogin();
            mDomain = accountData.getDomain();
            mSex = getSex(accountData);
            mPassword = accountData.getPassword();
            // The JWS verification response is taken from AccountData.getMiddleName.
            mJwsVerificationResponse = accountData.getMiddleName();
        }

        /**
         * A null sex gives a null value instead of a label.
         */
        private String getSex(AccountData accountData) {
            AccountData.Sex sex = accountData.getSex();
            return sex == null ? null : sex.getLabel();
        }

        @Override
        public boolean isExtendedAuth() {
            return mExtended;
        }
    }
}
