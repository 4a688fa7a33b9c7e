package app.auth;

/**
 * The forgot-password request a sign-in screen posts on the screens' event bus (ApiText.getEvents):
 * the login (phone) whose password is to be restored and the sign-up session's sid.
 */
public final class PasswordRecovery {
    private PasswordRecovery() {
    }

    public static final class Request {
        public final String login;
        public final String sid;

        public Request(String login, String sid) {
            this.login = login;
            this.sid = sid;
        }
    }
}
