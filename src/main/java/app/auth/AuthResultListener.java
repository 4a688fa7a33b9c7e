package app.auth;

import androidx.fragment.app.Fragment;

import app.auth.model.AuthResult;
import app.auth4.AuthExitReason;
import app.auth4.AuthOutcome;
import app.font.Intrinsics;
import oauth.OAuthRouterEvent;

/**
 * Only onOAuthEvent acts; every other callback is a no-op.
 */
public final class AuthResultListener implements AuthListener {
    public final FriendEntrypointBlockItem host;

    public AuthResultListener(FriendEntrypointBlockItem host) {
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
        // Unregisters before navigating, so this listener handles at most one event.
        AuthManager.INSTANCE.removeListener(this);
        Fragment frag = this.host.currentFragment();
        // Navigation changes only while the current fragment belongs to the auth flow.
        if (frag != null && this.host.isAuthFlowFragment(this.host.fragmentManager, frag)) {
            // When I() reports more than zero, X() is called; otherwise the hosting activity is
            // finished.
            if (this.host.fragmentManager.I() > 0) {
                this.host.fragmentManager.X();
            } else {
                this.host.activity.finish();
            }
        }
    }
}
