/*
 * Opens a mini app from a home screen shortcut. launch first hides the error view. When the user
 * is signed in, it builds the app's URL from the API host and appId and fetches it through the
 * superapp JSON client. The result goes to a kind 0 ShortcutCallback and any error goes to a kind
 * 1 ShortcutCallback, with the subscription kept in a CompositeDisposable. When the user is signed
 * out, it shows an auth sheet instead. authCallback calls launch again after authentication, and
 * launch re-checks the signed-in state each time.
 */
package app.shortcut;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.auth.AuthListener;

import app.auth.SignUpData;

import app.auth4.AuthExitReason;

import app.auth4.AuthOutcome;

import app.account.DataSourceApi;

import app.sdk.DefaultAuthBridge;

import app.superapp.SuperappServices;

import app.task.ApiConfig;

import app.ui4.ViewUtilsKt;

import com.vk.superapp.browser.internal.ui.shortcats.ShortcutActivity;

import fastlogin.AuthSheet;

import extensions.ApiCall;

import oauth.OAuthRouterEvent;

import app.auth.model.AuthResult;
import kotlin.jvm.internal.Intrinsics;

import yc.b_2;

public final class ShortcutLauncher {

    public final AuthListener authCallback;

    public final ShortcutHost activity;

    public final long appId;

    /**
     * Each signed-in launch adds one subscription here, so repeated retries accumulate
     * subscriptions in this one container.
     */
    public final io.reactivex.disposables.CompositeDisposable subscriptions;

    public final void launch() {
        // Clearing the error view first lets a retry start clean; the error callback or the
        // signed-out branch shows it again.
        ViewUtilsKt.setGone(((ShortcutActivity)this.activity).errorContainer);
        if(((DefaultAuthBridge)SuperappServices.getSuperappAuth()).isLoggedIn()) {
            // b_2.a assembles the URL from the scheme, ApiConfig.host, the "/app" path and appId.
            String url = b_2.a("https://", ApiConfig.host, "/app", this.appId).toString();
            io.reactivex.disposables.CompositeDisposable compositeDisposable = this.subscriptions;
            // B subscribes with the success consumer, the error consumer and an empty completion
            // action. The returned disposable is added to subscriptions.
            ApiCall.addTo(DataSourceApi.DataSourceDefaults.fetch(SuperappServices.getSuperappApi().jsonClient, url, null, 2, null)
                    .B(new ShortcutCallback(this, 0), new ShortcutCallback(this, 1), io.reactivex.internal.functions.Functions.EMPTY_ACTION), compositeDisposable);
            return;
        }
        // Signed-out branch: shows the auth sheet under the tag "ShortcutAuth" and reveals the
        // error container.
        FragmentActivity fragmentActivity = (ShortcutActivity)this.activity;
        SuperappServices.getSuperappAuth();
        AuthSheet.Builder authSheetBuilder = new AuthSheet.Builder();
        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        authSheetBuilder.show(supportFragmentManager, "ShortcutAuth");
        ViewUtilsKt.setVisible(((ShortcutActivity)this.activity).errorContainer);
    }

    public ShortcutLauncher(ShortcutHost activity, long appId) {
        this.activity = activity;
        this.appId = appId;
        this.subscriptions = new io.reactivex.disposables.CompositeDisposable();
        // Retries the launch once the user has signed in
        this.authCallback = new AuthListener() {
            @Override
            public void onAuthResult(AuthResult authResult) {
                // onAuthResult is the only callback that acts; every other callback either does
                // nothing or only null-checks its argument.
                Intrinsics.checkNotNullParameter(authResult, "authResult");
                // launch checks isLoggedIn again, so if the user is still signed out the auth
                // sheet is shown once more.
                launch();
            }

            @Override
            public void onBack() {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onExit(AuthExitReason reason) {
                Intrinsics.checkNotNullParameter(reason, "reason");
            }

            @Override
            public void onOAuthEvent(OAuthRouterEvent result) {
                Intrinsics.checkNotNullParameter(result, "result");
            }

            @Override
            public void onResult(AuthOutcome result) {
                Intrinsics.checkNotNullParameter(result, "result");
            }

            @Override
            public void onRetry() {
            }

            public void onShow() {
            }

            @Override
            public void onSignUpData(long id, SignUpData signUpData) {
                Intrinsics.checkNotNullParameter(signUpData, "signUpData");
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onToken(String token) {
                Intrinsics.checkNotNullParameter(token, "token");
            }
        };
    }

}
