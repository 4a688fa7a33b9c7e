// Stand-in for the sign-in SDK's libverify flow (libverify.LibverifyFlow): Params is what a two-factor answer
// of the libverify kind hands to the libverify screen (AuthRouterListener.openLibVerify); the verification
// service itself can't be had here. Only the members the app uses.
package libverify;

import app.oauth.AuthState;
import app.verification.VerificationScreenData;

public final class LibverifyFlow {
    private LibverifyFlow() {
    }

    /** A sign-in's second step checked by libverify: the login, the check's sid, the auth state and the phone mask. */
    public static final class Params extends VerificationScreenData {
        public final boolean secondary;
        public final AuthState authState;
        public final String phoneMask;

        public Params(String username, String sid, boolean secondary, AuthState authState, String phoneMask) {
            super(username, sid, true);
            this.secondary = secondary;
            this.authState = authState;
            this.phoneMask = phoneMask;
        }
    }
}
