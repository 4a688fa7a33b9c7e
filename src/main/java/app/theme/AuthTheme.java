package app.theme;

/**
 * The sign-in screens' theme as AuthUi hands it out (NullAuthUi: the default instance). Callers read
 * none of its members.
 */
public interface AuthTheme {
}
