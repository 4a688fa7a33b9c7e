package com.vk.auth.main;

import com.vk.auth.DefaultAuthActivity;

/**
 * The host app's sign-in activity (the AuthConfig's authActivityClass): the restore page comes back
 * here with "openLoginPass" to show the login and password screen; OauthActivity is the one the
 * OAuthLauncher starts with the chosen outside service (OAuthLauncher.EXTRA_SERVICE).
 */
public class VkClientAuthActivity extends DefaultAuthActivity implements auth.askpassword.AskPasswordCallback {
    public static final String KEY_OPEN_LOGIN_PASS = "openLoginPass";
    /** The password sheet's data (an auth.askpassword.TokenResult) when started to show it (FlowRouterDelegate.TokenRouter). */
    public static final String KEY_ASK_PASSWORD = "askPassword";

    /** A sign-in that succeeded while this host shows ends it with its result (u). */
    private final app.auth.AuthListener signInListener = new app.auth.AuthListener() {
        @Override
        public void onAuthResult(app.auth.model.AuthResult authResult) {
            u(authResult);
        }
    };

    private io.reactivex.disposables.Disposable forgotPassword;

    /**
     * The sign-in screens open over this host through its router (the sign-in config's router). A new host shows
     * its first screen: the password sheet when started with askPassword, the login and password screen when started
     * with openLoginPass (the restore page), else the one the chooser (AuthScreenOpenerDelegate) picks through the sign-up router.
     */
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app.auth.config.AuthConfigHolder.config.router = new app.auth.session.AuthRouter(this,
                getSupportFragmentManager(), android.R.id.content);
        app.auth.AuthManager.INSTANCE.addListener(signInListener);
        // A sign-in screen's forgot-password request (posted on the screens' event bus) opens the restore page.
        forgotPassword = app.auth.flow.ApiText.EVENTS.events.observe().ofType(app.auth.PasswordRecovery.Request.class)
                .subscribe(request -> ((app.auth.session.AuthRouter) app.auth.config.AuthConfigHolder.config.router)
                        .openRestore(request.login));
        auth.askpassword.TokenResult askPassword = getIntent().getParcelableExtra(KEY_ASK_PASSWORD);
        if (savedInstanceState == null && askPassword != null) {
            new passport.flow.FlowRouterDelegate.TokenRouter(this).openAskPassword(askPassword);
        } else if (savedInstanceState == null && !openLoginPass(getIntent())) {
            new app.auth.session.AuthScreenOpenerDelegate(this,
                    new app.auth.AuthStore(app.auth.config.AuthConfigHolder.getSignUpRouter())).open(true, false);
        }
    }

    /** A running host started again (SINGLE_TOP) with openLoginPass shows the login and password screen. */
    @Override
    protected void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        openLoginPass(intent);
    }

    private boolean openLoginPass(android.content.Intent intent) {
        if (intent == null || !intent.getBooleanExtra(KEY_OPEN_LOGIN_PASS, false)) {
            return false;
        }
        app.auth.config.AuthConfigHolder.config.router.openLoginPass(false, null);
        return true;
    }

    @Override
    protected void onDestroy() {
        app.auth.AuthManager.INSTANCE.removeListener(signInListener);
        forgotPassword.dispose();
        app.auth.config.AuthConfig config = app.auth.config.AuthConfigHolder.config;
        if (config.router != null && config.router.getHost() == this) {
            config.router = null;
        }
        super.onDestroy();
    }

    // The password sheets shown here (AskPasswordSheet) tell this host how the prompt ends: cancelled ends the screen.
    @Override
    public void onShown() {
    }

    @Override
    public void onHidden() {
    }

    @Override
    public void onCancelled() {
        finish();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError() {
    }

    /** Started by the OAuthLauncher for the sign-in through an outside service. */
    public static class OauthActivity extends VkClientAuthActivity {
    }
}
