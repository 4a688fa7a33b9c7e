/*
 * Groups the error statuses that authorization commands can return. Each one is a nested subclass
 * of CommandStatus.ERROR, or of its ERROR_WITH_STATUS_CODE, and hands a single payload value to
 * the parent constructor. The types form small hierarchies, so an instanceof test against a parent
 * also matches its children. ERROR_RATE_LIMIT is a SEND_SMS_ERROR, and the Yandex, Yahoo and
 * Outlook variants are OAUTH_REQUIRED. A few types keep extra immutable fields beside the payload,
 * and the outer class holds no state.
 */
package ru.pelraro.mailbox.cmd.server;

import ru.pelraro.auth.DoregistrationParameter;
import ru.pelraro.auth.request.SendSmsCode;

public class AuthCommandStatus {
    /**
     * The payload type V is chosen by whoever creates the status.
     */
    public static class CODE_ERROR<V> extends CommandStatus.ERROR<V> {

        public CODE_ERROR(V errorCode) {
            super(errorCode);
        }
    }

    /**
     * The SendSmsError becomes the payload through SEND_SMS_ERROR. The SendSmsResult is kept
     * beside it and returned as given by getResult, so it is null if null was passed.
     */
    public static class ERROR_RATE_LIMIT extends SEND_SMS_ERROR {

        private final SendSmsCode.SendSmsResult mResult;

        public ERROR_RATE_LIMIT(SendSmsCode.SendSmsError error, SendSmsCode.SendSmsResult result) {
            super(error);
            mResult = result;
        }

        public SendSmsCode.SendSmsResult getResult() {
            return mResult;
        }
    }

    public static class SEND_SMS_ERROR extends CommandStatus.ERROR<SendSmsCode.SendSmsError> {

        public SEND_SMS_ERROR(SendSmsCode.SendSmsError error) {
            super(error);
        }
    }

    /**
     * Inside AuthCommandStatus the simple name ERROR_WITH_STATUS_CODE means this nested class, so
     * the parent has to be written qualified. This class adds a message to the numeric code that
     * the parent receives.
     */
    public static class ERROR_WITH_STATUS_CODE extends CommandStatus.ERROR_WITH_STATUS_CODE  {

        private final String mMessage;

        public ERROR_WITH_STATUS_CODE(int code, String message) {
            super(code);
            mMessage = message;
        }

        public String getMessage() {
            return mMessage;
        }
    }

    public static class ERROR_INVALID_LOGIN extends CommandStatus.ERROR<String>{
        public ERROR_INVALID_LOGIN() {
            // With no data, the payload is null.
            super(null);
        }

        public ERROR_INVALID_LOGIN(String data) {
            super(data);
        }
    }


    /**
     * The payload is the string passed as vkurl. The three subclasses below pass their url through
     * unchanged.
     */
    public static class OAUTH_REQUIRED extends CommandStatus.ERROR<String> {

        public OAUTH_REQUIRED(final String vkurl) {
            super(vkurl);
        }
    }

    public static class OAUTH_YANDEX_REQUIRED extends OAUTH_REQUIRED {
        public OAUTH_YANDEX_REQUIRED(final String url) {
            super(url);
        }
    }

    public static class OAUTH_YAHOO_REQUIRED extends OAUTH_REQUIRED {
        public OAUTH_YAHOO_REQUIRED(final String url) {
            super(url);
        }
    }

    public static class OAUTH_OUTLOOK_REQUIRED extends OAUTH_REQUIRED {
        public OAUTH_OUTLOOK_REQUIRED(final String url) {
            super(url);
        }
    }

    public static class MAIL_SERVER_SETTINGS_REQUIRED<V> extends CommandStatus.ERROR<V> {
        public MAIL_SERVER_SETTINGS_REQUIRED(final V data) {
            super(data);
        }
    }

    /**
     * The payload type is Void, so the payload is always null.
     */
    public static class MRIM_DISABLED extends CommandStatus.ERROR<Void> {

        public MRIM_DISABLED() {
            super(null);
        }
    }

    /**
     * The payload is an immutable login and secret pair, both set once in the constructor.
     */
    public static class MAIL_SECOND_STEP_REQUIRED extends CommandStatus.ERROR<MAIL_SECOND_STEP_REQUIRED.SecondStepCredentials> {

        public MAIL_SECOND_STEP_REQUIRED(SecondStepCredentials credentials) {
            super(credentials);
        }

        public static class SecondStepCredentials {
            private final String mLogin;

            private final String mSecret;

            public SecondStepCredentials(String login, String secret) {
                mLogin = login;
                mSecret = secret;
            }

            public String getLogin() {
                return mLogin;
            }

            public String getSecret() {
                return mSecret;
            }
        }
    }

    /**
     * The DoregistrationParameter given as secret becomes the payload.
     */
    public static class EXTERNAL_ACCOUNT_REGISTRATION_REQUIRED extends CommandStatus.ERROR<DoregistrationParameter> {

        public EXTERNAL_ACCOUNT_REGISTRATION_REQUIRED(DoregistrationParameter secret) {
            super(secret);
        }
    }

    public static class CAPTCHA<V> extends CommandStatus.ERROR<V> {

        public CAPTCHA(V v) {
            super(v);
        }
    }

}
