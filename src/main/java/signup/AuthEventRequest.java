package signup;

import app.oauth.AuthState;
import app.verification.VerificationScreenData;

/**
 * What the phone entry screen submits when the checked phone starts a sign-up.
 */
public final class AuthEventRequest {

    private AuthEventRequest() {
    }

    /**
     * The sign-up's phone check for its verification screen: the phone, the check's session id, the
     * server's extra for the sign-up, the sign-up's auth state and the phone's display form. A
     * sign-up, so the check signs nobody in (isAuth false).
     */
    public static final class Params extends VerificationScreenData.Prefilled {
        public final String extra;
        public final AuthState authState;

        public Params(String phone, String sid, String extra, AuthState authState, String formattedPhone) {
            super(phone, sid, false, formattedPhone);
            this.extra = extra;
            this.authState = authState;
        }
    }
}
