package app.auth.password;

import jr.j_2;

/**
 * The parent shares this simple name, so it is written fully qualified.
 */
public interface AuthView extends app.auth.flow.AuthView {
    void setButtonEnabled(boolean enabled);

    void showTitle(String title);

    void showSubtitle(String subtitle);

    void hideProgress();

    void showProgress();

    void showPhone(String phone);

    void showEmail(String email);

    j_2<qk.e_2> getUsers();

    void showPageCount(int count);

    void showEmptyState();

    void showCredentials(String login, String password);
}
