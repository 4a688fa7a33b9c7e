// Stand-in for the sign-in SDK's phone OAuth logic (authcore.PhoneOAuthLogic): sign-in by phone through the
// maker's own app, which can't be had here. It keeps the OAuth state (the validation sid) and the router that
// opens the phone OAuth screen; only the members the app calls.
package authcore;

import app.auth.AuthMetaInfo;

public final class PhoneOAuthLogic {

    /** The phone OAuth in progress. */
    public static final class State {
        public String oauthSid;
    }

    /** Opens the phone OAuth screen. */
    public interface Router {
        void openPhoneOAuth(String sid, String phone, String login, AuthMetaInfo authMetaInfo);

        final class DefaultImpls {
            private DefaultImpls() {
            }

            /** openPhoneOAuth with defaults: bit 2 of mask leaves phone null, bit 4 login null. */
            public static void openPhoneOAuth(Router router, String sid, String phone, String login,
                    AuthMetaInfo authMetaInfo, int mask, Object marker) {
                router.openPhoneOAuth(sid, (mask & 2) != 0 ? null : phone, (mask & 4) != 0 ? null : login, authMetaInfo);
            }
        }
    }

    public final State state = new State();
    public final Router router;

    public PhoneOAuthLogic(Router router) {
        this.router = router;
    }
}
