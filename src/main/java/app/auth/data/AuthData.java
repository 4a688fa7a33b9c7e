package app.auth.data;

import app.verification.VerificationScreenData;

/**
 * What a sign-in by one kind of login hands to its verification screen.
 */
public final class AuthData {

    private AuthData() {
    }

    /**
     * A sign-in by phone: the phone, its display form, the check's session id, whether it signs in, the code
     * state and the server's answer to the phone check, two options the flow sets, and whether the sign-in
     * goes through OAuth. The mask is the Kotlin default-argument bits: 8 clears isAuth, 16 the code state,
     * 32 the answer.
     */
    public static final class ByPhone extends VerificationScreenData.Prefilled {
        public final int codeState;
        public final Object authResponse;
        public final boolean option1;
        public final boolean option2;
        public final boolean isOAuth;

        public ByPhone(String phone, String formattedPhone, String sid, boolean isAuth, int codeState,
                       Object authResponse, boolean option1, boolean option2, boolean isOAuth, int mask) {
            super(phone, sid, (mask & 8) == 0 && isAuth, formattedPhone);
            this.codeState = (mask & 16) != 0 ? 0 : codeState;
            this.authResponse = (mask & 32) != 0 ? null : authResponse;
            this.option1 = option1;
            this.option2 = option2;
            this.isOAuth = isOAuth;
        }
    }
}
