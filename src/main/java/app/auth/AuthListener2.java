/*
 * Listener type that AuthFlow.setListener takes, with callbacks for a sign-in's start, progress,
 * code and notices, and for its completion, failure, cancellation or finish.
 */
package app.auth;

public interface AuthListener2 {
    void onCancelled();

    void onCodeReceived(Integer number, String phone);

    void onCompleted(String email, String password, String fallbackDeviceId);

    void onFailed(String error);

    void onFinished();

    void onLoading();

    void onNotification(String message);

    void onProgress(boolean show);

    void onRetry();

    void onStarted();
}
