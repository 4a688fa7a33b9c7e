/*
 * Actions the password fragment forwards to its presenter: text changes, the three button clicks,
 * and a query for whether submit may be enabled.
 */
package app.auth.password2;

import app.auth.flow.AuthPresenter;

public interface PasswordPresenter extends AuthPresenter<PasswordView> {

    void onForgotPassword();

    void onPasswordChanged(String password);
    void onSubmit();

    boolean isSubmitEnabled();

    void onVerifyByPhone();
}
