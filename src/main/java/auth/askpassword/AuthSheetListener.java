/*
 * Callbacks for the sheet's events: password sent, forgotten password, login, dismissal, retry,
 * account result and cancel.
 */
package auth.askpassword;

public interface AuthSheetListener {
    void onPasswordSent(String message);

    void onForgotPassword();

    void onBack();

    void onLogin(String text);

    void onDismiss();

    void onRetryRequested();

    void onResult(String userName, String userPhone, String userImageUrl, boolean isNotMyAccountAvailable);

    void onCancelled();
}
