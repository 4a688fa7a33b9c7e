package oauth;

/**
 * An account saved on the device that the login-password screen offers to sign in with
 * (LoginPasswordView.showSavedAccounts).
 */
public interface SavedAccount {
}
