package app.auth.validation;

/**
 * What the phone validation screen is opened with (the sign-up router's validation step).
 */
public abstract class PhoneValidationData {

    /**
     * Validation for a login that is not a phone: the login, the phone mask shown for it, the
     * session id, whether it is an auth flow, whether the code may be sent at once, and the
     * server's validation info.
     */
    public static final class ForLogin extends PhoneValidationData {
        public final String login;
        public final String phoneMask;
        public final String sid;
        public final boolean isAuth;
        public final boolean sendCodeAtOnce;
        public final String validationInfo;

        public ForLogin(String login, String phoneMask, String sid, boolean isAuth, boolean sendCodeAtOnce,
                String validationInfo) {
            this.login = login;
            this.phoneMask = phoneMask;
            this.sid = sid;
            this.isAuth = isAuth;
            this.sendCodeAtOnce = sendCodeAtOnce;
            this.validationInfo = validationInfo;
        }
    }
}
