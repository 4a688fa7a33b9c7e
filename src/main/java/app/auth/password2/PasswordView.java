/*
 * Widget operations the password presenter calls on its screen: closing it, enabling actions,
 * filling the field, toggling the error state, and showing verify-by-phone and the login subtitle.
 */
package app.auth.password2;

import app.auth.flow.AuthView;

public interface PasswordView extends AuthView {

    void closeScreen();
    void setActionsEnabled(boolean enabled);

    void setPassword(String password);

    void showPasswordError();

    void hidePasswordError();

    void showVerifyByPhone();

    void showSubtitle(String login, boolean loginIsPhone);
}
