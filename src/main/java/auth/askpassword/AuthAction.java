package auth.askpassword;

/**
 * Base of the password prompt's outcomes: close, new token, silent token, user token.
 */
public abstract class AuthAction {
    public AuthAction(ss.g_2 marker) {
    }

    public AuthAction() {
    }
}
