package app.auth.login;

import app.phone.ErrorMapper;

public interface AuthView {

    void setLoading(boolean loading);

    void showErrorMessage(String message);

    void showErrorDetails(ErrorMapper.VkError error);

    void showErrorToast(String message);

    void showError(ErrorMapper.VkError error);

    /**
     * Routes a mapped error to exactly one of the view's two text displays.
     */
    final class ErrorDispatcher {

        // Shows the error text as a toast or as a message, unless the error is to be skipped.
        public static void dispatchError(AuthView view, ErrorMapper.VkError error) {
            // A skipped error reaches neither the toast nor the message display.
            if (error.shouldSkip)
                return;

            if (error.isToast) {
                view.showErrorToast(error.text);
            } else {
                view.showErrorMessage(error.text);
            }
        }
    }
}
