package app.auth;

/**
 * Why the password restore step opens (ExistingProfileRouter.navigate).
 */
public final class SimpleSuggestion {
    private SimpleSuggestion() {
    }

    /** Restore for the login the user typed; sid: the session it belongs to, may be null. */
    public static final class Username {
        public final String username;
        public final String sid;

        public Username(String username, String sid) {
            this.username = username;
            this.sid = sid;
        }
    }
}
