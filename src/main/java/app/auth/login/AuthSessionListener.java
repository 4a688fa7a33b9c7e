/*
 * Turns AuthListener events into calls on the caller's ResultListener: a cancel becomes an error
 * and an auth result becomes a success, each after removing this listener from
 * AuthManager.INSTANCE. Token, result, auth-source, sign-up-data and exit events fall back to the
 * AuthListener default methods. The other callbacks, including p and q, do nothing.
 * AuthCompletionHandler creates one for each successful authorization response.
 */
package app.auth.login;

import app.auth.AuthListener;
import app.auth.AuthManager;
import app.auth.SignUpData;
import app.auth.model.AuthResult;
import app.auth4.AuthExitReason;
import app.auth4.AuthOutcome;
import oauth.OAuthRouterEvent;
import app.listeners.ResultListener;
import app.sdk.LogoutReason;

public final class AuthSessionListener implements AuthListener {

    @Override
    public void onOAuthEvent(OAuthRouterEvent service) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onToken(String text) {
        AuthListener.super.onToken(text);
    }

    @Override
    public void onCancel() {
        // The listener is removed before the error is sent, so it is already detached when the
        // callback runs.
        AuthManager.INSTANCE.removeListener(this);
        ResultListener.Listeners.dispatchError(this.callback, null, 1, null);
    }

    @Override
    public void onResult(AuthOutcome event) {
        AuthListener.super.onResult(event);
    }

    @Override
    public void attachAuthSource(AuthResult event) {
        AuthListener.super.attachAuthSource(event);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onLogout(LogoutReason logoutReason) {
    }

    @Override
    public void onCheckAccessCancelled() {
    }

    @Override
    public void onAuthResult(AuthResult authResult) {
        // Success also unregisters first, so either onCancel or onAuthResult ends the listener, whichever comes
        // first.
        AuthManager.INSTANCE.removeListener(this);
        this.callback.onSuccess(authResult);
    }

    @Override
    public void onSignUpData(long value, SignUpData data) {
        AuthListener.super.onSignUpData(value, data);
    }

    @Override
    public void onExit(AuthExitReason event) {
        AuthListener.super.onExit(event);
    }

    public void p() {
    }

    public void q() {
    }

    /**
     * Set once in the constructor; onCancel and onAuthResult are the only members that report to
     * it.
     */
    public final ResultListener callback;

    public AuthSessionListener(ResultListener resultListener) {
        this.callback = resultListener;
    }
}
