package app.auth.session;

/**
 * What a finished first step hands to the login/validation router: whether it is an auth (not a
 * sign-up), the screen data of the verification step, the session id, the phone validation
 * result, the auth meta info and the login typed by the user (null when not known).
 * The screen data, validation result and meta info are kept as the step's own objects: the
 * steps that build these params pass them as different types.
 */
public final class LoginParams {
    public final boolean isAuth;
    public final Object verificationScreenData;
    public final String sid;
    public final Object validatePhoneResult;
    public final Object authMetaInfo;
    public final String login;

    public LoginParams(boolean isAuth, Object verificationScreenData, String sid, Object validatePhoneResult,
                       Object authMetaInfo, String login) {
        this.isAuth = isAuth;
        this.verificationScreenData = verificationScreenData;
        this.sid = sid;
        this.validatePhoneResult = validatePhoneResult;
        this.authMetaInfo = authMetaInfo;
        this.login = login;
    }

    /** Bit 32 of defaults leaves login out (null). */
    public LoginParams(boolean isAuth, Object verificationScreenData, String sid, Object validatePhoneResult,
                       Object authMetaInfo, String login, int defaults) {
        this(isAuth, verificationScreenData, sid, validatePhoneResult, authMetaInfo, (defaults & 32) != 0 ? null : login);
    }
}
