package app.auth.login2;

import app.auth.model.AuthResult;

/**
 * What the login screen asks of its presenter: the host's config step, the switch to
 * registration, the typed login, sending it, and the outcome of a sign-in.
 */
public interface LoginContract {
    void applyConfig();

    void startRegistration();

    void setLogin(String value);

    void submitLogin();

    void onAuthSuccess(AuthResult response);
}
