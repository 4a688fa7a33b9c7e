package app.auth;

import app.auth.model.AuthResult;
import app.auth4.AuthExitReason;
import app.auth4.AuthOutcome;
import app.sdk.LogoutReason;
import oauth.OAuthRouterEvent;

/**
 * Listener of the sign-in flow, registered with {@link AuthManager}. Every event has an empty
 * default, so a listener overrides only the events it acts on.
 */
public interface AuthListener {
    /** Sign-in finished with a result. */
    default void onAuthResult(AuthResult authResult) {
    }

    /** The result the current screen was opened for. */
    default void attachAuthSource(AuthResult authResult) {
    }

    /** Phone validation ended with this outcome. */
    default void onResult(AuthOutcome result) {
    }

    /** The flow was left for this reason. */
    default void onExit(AuthExitReason reason) {
    }

    default void onCheckAccessPassed(String token) {
    }

    default void onCheckAccessCancelled() {
    }

    default void onLogout(LogoutReason logoutReason) {
    }

    default void onOAuthEvent(OAuthRouterEvent result) {
    }

    default void onSignUpData(long userId, SignUpData signUpData) {
    }

    default void onToken(String token) {
    }

    default void onStart() {
    }

    default void onComplete() {
    }

    default void onCancel() {
    }

    default void onDismiss() {
    }

    default void onBack() {
    }

    default void onRetry() {
    }
}
