/*
 * Adds a credentials dialog and a progress toggle to AuthView.
 */
package app.auth.flow;

public interface AuthView2 extends AuthView {
    void showDialog(String username, String password);

    void showProgress(boolean progress);
}
