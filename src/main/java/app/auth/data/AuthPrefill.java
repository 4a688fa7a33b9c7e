package app.auth.data;

/**
 * Data a sign-in screen starts filled with.
 */
public final class AuthPrefill {

    private AuthPrefill() {
    }

    /** A phone sign-in prefilled from the server's answer: the phone data, the session id and the extra text. */
    public static final class Phone {
        public final AuthData.ByPhone authData;
        public final String sid;
        public final String prefillExtra;

        public Phone(AuthData.ByPhone authData, String sid, String prefillExtra) {
            this.authData = authData;
            this.sid = sid;
            this.prefillExtra = prefillExtra;
        }
    }
}
