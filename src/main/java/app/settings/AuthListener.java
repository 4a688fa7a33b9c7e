package app.settings;

import app.auth.AuthCallback;
import app.auth.AuthClient;
import app.auth.SignUpData;
import app.auth4.AuthExitReason;
import app.auth4.AuthOutcome;
import app.sdk.LogoutReason;
import app.auth.model.AuthResult;
import oauth.OAuthRouterEvent;
import oauth.OAuthService;

/**
 * Auth callback for the settings screen. Only success is acted on; every other event is ignored or
 * passed to the interface's default implementations.
 */
public final class AuthListener implements AuthCallback {

    public final SettingsFragment fragment;

    public AuthListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public void b() {
    }

    @Override
    public void c(String str) {
        AuthCallback.DefaultImpls.a(this, str);
    }

    @Override
    public void d() {
    }

    @Override
    public void e(AuthOutcome authOutcome) {
        AuthCallback.DefaultImpls.c(this, authOutcome);
    }

    @Override
    public void f(OAuthRouterEvent oAuthRouterEvent) {
        AuthCallback.DefaultImpls.b(this, oAuthRouterEvent);
    }

    @Override
    public void g() {
    }

    @Override
    public void h() {
    }

    @Override
    public void i() {
    }

    @Override
    public void j() {
    }

    @Override
    public void l() {
    }

    @Override
    public void n(long j, SignUpData signUpData) {
        AuthCallback.DefaultImpls.e(this, j, signUpData);
    }

    @Override
    public void o(AuthExitReason authExitReason) {
        AuthCallback.DefaultImpls.d(this, authExitReason);
    }

    @Override
    public void p() {
    }

    @Override
    public void q() {
    }

    @Override
    public void onAuthSuccess(AuthResult authResult) {
        SettingsFragment settingsFragment = this.fragment;
        NotificationSettingsViewModel viewModel = settingsFragment.getViewModel();
        String accessToken = authResult.accessToken;
        // The token is stored before the state changes, so anything that reacts to Empty finds it
        // already saved.
        viewModel.profile.saveAccessToken(accessToken);
        viewModel.settingsState.l(SettingsState.Empty.INSTANCE);
        // Removing itself after the first success makes this a one-shot listener and releases its
        // reference to the fragment.
        AuthClient.instance.removeCallback(this);
    }

    @Override
    public void onLogout(LogoutReason logoutReason) {
    }

    @Override
    public void onServiceBound(OAuthService oAuthService) {
    }
}
