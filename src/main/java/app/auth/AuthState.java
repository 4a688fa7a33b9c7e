package app.auth;

/**
 * The state of the sign-up in progress, kept by {@link AuthManager} across the flow's screens.
 */
public final class AuthState {
    public SignUpData2 signUpData = new SignUpData2();
    /** Set when the user chose to register instead of signing in. */
    public boolean isRegistrationMode;
}
