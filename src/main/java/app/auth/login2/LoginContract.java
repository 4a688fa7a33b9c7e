package app.auth.login2;

import oauth.OAuthResult;

/**
 * What the login screen asks of its presenter: the host's config step, the switch to
 * registration, the typed login, sending it, and the outcome of an external OAuth sign-in.
 */
public interface LoginContract {
    void applyConfig();

    void startRegistration();

    void setLogin(String value);

    void submitLogin();

    void onAuthSuccess(OAuthResult response);
}
