// Stand-in for the VK API SDK's listener of auth failures (recovered name app.task.AuthErrorListener).
package app.task;

public interface AuthErrorListener {

    void onAuthError();
}
