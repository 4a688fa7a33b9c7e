package auth.askpassword;

/**
 * Operations on the sign-in sheet: errors, login, account display, navigation and closing.
 */
public interface AuthSheetListener {
    void showErrorMessage(String message);

    void clearError();

    void onBack();

    void setLogin(String login);

    void onDismiss();

    void onRetryRequested();

    void showAccount(String login, String name, String avatarUrl, boolean canChange);

    void close();
}
