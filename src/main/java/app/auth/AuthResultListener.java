/*
 * Listener for auth-flow callbacks that only acts on an OAuth router event; every other callback
 * is empty, and onToken only null-checks its argument. On that event it unregisters itself from
 * AuthManager and, if the host router's current fragment belongs to the auth flow, leaves that
 * screen. The AuthRouter passed in supplies the current fragment, the fragment manager and the
 * activity used for that exit.
 */
package app.auth;

import androidx.fragment.app.Fragment;

import app.auth.model.AuthResult;
import app.auth.session.AuthRouter;
import app.auth4.AuthExitReason;
import app.auth4.AuthOutcome;
import app.font.Intrinsics;
import oauth.OAuthRouterEvent;

public final class AuthResultListener implements AuthListener {
    public final AuthRouter host;

    public AuthResultListener(AuthRouter host) {
        this.host = host;
    }

    public void onSignUpStarted() {
    }

    @Override
    public void onSignUpData(long delay, SignUpData signUpData) {
    }

    @Override
    public void onAuthResult(AuthResult authResult) {
    }

    @Override
    public void onResult(AuthOutcome result) {
    }

    @Override
    public void onExit(AuthExitReason reason) {
    }

    public void onFinish() {
    }

    public void onLoginStarted() {
    }

    public void onLoginCancelled() {
    }

    public void onSignUpCancelled() {
    }

    public void onPasswordRequired() {
    }

    public void onCodeRequired() {
    }

    @Override
    public void onToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
    }

    @Override
    public void onOAuthEvent(OAuthRouterEvent result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // The listener removes itself on the first OAuth event of any kind, so a later event is
        // not handled by this instance; the event's content is only null-checked and never read.
        AuthManager.INSTANCE.removeListener(this);
        Fragment frag = this.host.currentFragment();
        // Nothing is navigated when no fragment is shown or when the shown fragment is not part of
        // the auth flow, as judged by the host.
        if (frag != null && this.host.isAuthFlowFragment(this.host.fragmentManager, frag)) {
            // With entries on the back stack the top one is popped; otherwise the hosting activity
            // is finished.
            if (this.host.fragmentManager.getBackStackEntryCount() > 0) {
                this.host.fragmentManager.popBackStackImmediate();
            } else {
                this.host.activity.finish();
            }
        }
    }
}
