package auth;

import app.auth.SignUpData;
import app.auth.model.AuthResult;
import app.auth4.AuthExitReason;
import app.auth4.AuthOutcome;
import app.sdk.LogoutReason;
import oauth.OAuthRouterEvent;

/**
 * Listener of the sign-in core's events (AskPasswordPresenter registers one with VkSdkCore and
 * removes it on completion). Every event is optional: an implementation overrides only those it
 * reacts to; the rest do nothing.
 */
public interface AuthCallback {
    default void onAuthSuccess(AuthResult authResult) {
    }

    default void onAuthStart() {
    }

    default void onAuthCancel() {
    }

    default void onDataUpdate(AuthExitReason authExitReason) {
    }

    default void onError(String message) {
    }

    default void onLogout(LogoutReason reason) {
    }

    default void onPause() {
    }

    default void onProfileUpdate(AuthOutcome outcome) {
    }

    default void onRefresh() {
    }

    default void onResume() {
    }

    default void onSessionUpdate(OAuthRouterEvent event) {
    }

    default void onStart() {
    }

    default void onStop() {
    }

    default void onTimeout(long time, SignUpData signUpData) {
    }

    default void onCreate() {
    }

    default void onDestroy() {
    }

    /** The defaults as static calls, for implementations that hand an event back to them. */
    final class DefaultImpls {
        public static void onDataUpdate(AuthCallback callback, AuthExitReason authExitReason) {
        }

        public static void onError(AuthCallback callback, String message) {
        }

        public static void onProfileUpdate(AuthCallback callback, AuthOutcome outcome) {
        }

        public static void onSessionUpdate(AuthCallback callback, OAuthRouterEvent event) {
        }

        public static void onTimeout(AuthCallback callback, long time, SignUpData signUpData) {
        }
    }
}
