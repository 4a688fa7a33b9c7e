/*
 * Adds to the flow view the calls a password screen receives: button state, progress, phone,
 * email, error texts, page count, empty state and credentials, plus a source of password changes.
 */
package app.auth.password;

import jr.j_2;

public interface AuthView extends app.auth.flow.AuthView {
    void setButtonEnabled(boolean enabled);

    /** The screens show their own title and subtitle; nothing is changed by default. */
    default void showTitle(String title) {
    }

    default void showSubtitle(String subtitle) {
    }

    void hideProgress();

    void showProgress();

    void showPhone(String phone);

    void showEmail(String email);

    j_2<qk.e_2> observePasswordChanges();

    void showComplexityError(String errorText);

    void showInvalidString(String errorText);

    void showPageCount(int count);

    void showEmptyState();

    void showCredentials(String login, String password);
}
