/*
 * Reacts to sign-in SDK events on behalf of a SettingsFragment. Most callbacks are empty or hand
 * their arguments unchanged to AuthCallback's default implementations. Only onAuthSuccess does
 * real work: it stores the access token in the view model's profile, resets settingsState to
 * Empty, and then unregisters this listener from VkSdkCore.instance, so one instance handles at
 * most one success.
 */
package app.settings;

import app.auth.EventCallback;
import app.auth.VkSdkCore;
import app.auth.SignUpData;
import app.auth4.AuthExitReason;
import app.auth4.AuthOutcome;
import app.sdk.LogoutReason;
import app.auth.model.AuthResult;
import oauth.OAuthRouterEvent;
import services.OAuthService;

import auth.AuthCallback;

public final class AuthListener implements EventCallback {

    public final SettingsFragment fragment;

    public AuthListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public void onAuthStart() {
    }

    @Override
    public void onError(String str) {
        // Passes the message on unchanged to AuthCallback's default handler, with this listener as
        // receiver; the other non-empty overrides follow the same pattern.
        AuthCallback.DefaultImpls.onError(this, str);
    }

    @Override
    public void onAuthCancel() {
    }

    @Override
    public void onProfileUpdate(AuthOutcome authOutcome) {
        AuthCallback.DefaultImpls.onProfileUpdate(this, authOutcome);
    }

    @Override
    public void onSessionUpdate(OAuthRouterEvent oAuthRouterEvent) {
        AuthCallback.DefaultImpls.onSessionUpdate(this, oAuthRouterEvent);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onTimeout(long j, SignUpData signUpData) {
        AuthCallback.DefaultImpls.onTimeout(this, j, signUpData);
    }

    @Override
    public void onDataUpdate(AuthExitReason authExitReason) {
        AuthCallback.DefaultImpls.onDataUpdate(this, authExitReason);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onAuthSuccess(AuthResult authResult) {
        SettingsFragment settingsFragment = this.fragment;
        NotificationSettingsViewModel viewModel = settingsFragment.getViewModel();
        String accessToken = authResult.accessToken;
        // The token is stored before settingsState changes. setValue notifies active observers
        // synchronously, so the token is already in the profile when the observer of settingsState
        // runs.
        viewModel.profile.saveAccessToken(accessToken);
        // Empty makes AuthStateObserver call loadData on the passport presenter and show label and
        // passportView when ID login is enabled.
        viewModel.settingsState.setValue(SettingsState.Empty.INSTANCE);
        // Unregistering after the state update means later SDK events no longer reach the fragment
        // through this instance.
        VkSdkCore.instance.removeCallback(this);
    }

    @Override
    public void onLogout(LogoutReason logoutReason) {
    }

    @Override
    public void onExternalService(OAuthService oAuthService) {
    }
}
