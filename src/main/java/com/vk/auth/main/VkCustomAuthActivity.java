/*
 * Hosts the fast-login view on its own screen and closes when sign-in succeeds, when a service is
 * validated, when the user picks another way to sign in, when the toolbar navigation is tapped, or
 * when the sign-in core asks it to dismiss. onCreate applies the theme, inflates the layout and
 * configures the toolbar and fast-login view from intent extras. It then registers authCallback
 * with AuthCallbackRegistry and closeCallback with VkSdkCore, and onDestroy removes both. onResume
 * installs an AuthRouter that targets this activity's content area, and onDestroy clears that
 * router only if it still points here.
 */
package com.vk.auth.main;

import android.content.Intent;
import android.os.Bundle;

import app.sdk.LogoutReason;
import app.sdk.WebViewCustomizer;

import authcore.AuthCallback;
import authcore.AuthCallbackRegistry;
import authcore.UserEvent;

import app.superapp.SuperappServices;

import app.auth.EventCallback;
import app.auth.VkSdkCore;

import superapp.bridge.ServiceFactory;

import com.vk.auth.ui.VkAuthToolbar;
import com.vk.auth.ui.fastlogin.VkFastLoginView;

import e.h_2;

import kotlin.Unit;

import app.phone.ViewUtils;

import app.auth.model.AuthResult;

import rq.l_2;

import services.ServiceEvent;
import services.ValidatedService;

import errors.SignUpError;
import signup.SignUpEvent;

import sq.k_2;

import internal.InternalUi;

public final class VkCustomAuthActivity extends h_2 {

    /**
     * Looked up in onCreate. Every later use checks for null, so the layout may lack this view and
     * the rest of the screen still works.
     */
    public VkAuthToolbar toolbar;
    /**
     * Also looked up in onCreate and checked for null before each use; if it is missing, no
     * fast-login callback or another-way flag is set.
     */
    public VkFastLoginView fastLoginView;

    /**
     * Every close path goes through here, so the keyboard is always hidden before the w.b() call.
     */
    public static final void closeAuth(final VkCustomAuthActivity activity) {
        ViewUtils.hideKeyboard(activity);
        activity.w.b();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final InternalUi themeSource = SuperappServices.getSuperappInternalUi();
        final WebViewCustomizer settings = SuperappServices.getSuperappUi();
        // The theme is resolved and applied before setContentView, because views inflated earlier
        // would not pick up the theme's attributes.
        final int theme = ((ServiceFactory) themeSource).getThemeStyle(settings);
        setTheme(theme);

        setContentView(ru.pelraro.mailnews.R.layout.vk_custom_auth_activity);

        this.toolbar = (VkAuthToolbar) findViewById(ru.pelraro.mailnews.R.id.toolbar);
        this.fastLoginView = (VkFastLoginView) findViewById(ru.pelraro.mailnews.R.id.vk_mail_activity_fast_login_view);

        if (this.toolbar != null) {
            this.toolbar.setNavigationIconVisible(true);
        }

        if (this.toolbar != null) {
            final Intent intent = getIntent();
            // A missing intent or a missing extra_header_text gives an empty title instead of
            // null.
            final String title = intent != null ? intent.getStringExtra("extra_header_text") : null;
            this.toolbar.setTitle(title == null ? "" : title);
        }

        if (this.toolbar != null) {
            // Navigation clicks take the same close path as the other exits, so the keyboard is
            // hidden there too.
            final class NavigationClickHandler extends k_2 implements l_2 {
                NavigationClickHandler() {
                    super(1);
                }

                @Override
                public Object c(final Object obj) {
                    VkCustomAuthActivity.closeAuth(VkCustomAuthActivity.this);
                    return Unit.INSTANCE;
                }
            }
            this.toolbar.setNavigationOnClickListener(new NavigationClickHandler());
        }

        // Registered here and removed in onDestroy; if the removal were skipped, the registry and
        // the SDK core would keep calling into a destroyed activity.
        AuthCallbackRegistry.INSTANCE.add(this.authCallback);
        VkSdkCore.instance.addCallback(this.closeCallback);

        if (fastLoginView != null) {
            fastLoginView.setCallback(new VkFastLoginView.Callback() {
                @Override
                public void onAnotherWayAuth() {
                    // Notifies every registered callback, this activity's authCallback included.
                    // Its onAnotherWayAuth is empty, so the screen closes only through the next
                    // call.
                    AuthCallbackRegistry.INSTANCE.forEach(AnotherWayAuthNotifier.INSTANCE);
                    VkCustomAuthActivity.closeAuth(VkCustomAuthActivity.this);
                }

                @Override
                public void onFinished() {
                }
            });
        }

        if (fastLoginView != null) {
            final Intent intent = getIntent();
            // Defaults to false when the intent or the extra is missing.
            final boolean altAuth =
                    intent != null ? intent.getBooleanExtra("extra_alt_auth_boolean", false) : false;

            fastLoginView.setAnotherWayAuth(altAuth);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The sign-up steps the fast login goes on with (an existing profile) open over this host, as over
        // VkClientAuthActivity, again once a sign-in host shown above it has closed.
        app.auth.config.AuthConfigHolder.config.router = new app.auth.session.AuthRouter(this, getSupportFragmentManager(), android.R.id.content);
    }

    @Override
    public void onDestroy() {
        // Both unregistrations mirror the registrations in onCreate and run before
        // super.onDestroy.
        AuthCallbackRegistry.INSTANCE.remove(this.authCallback);
        VkSdkCore.instance.removeCallback(this.closeCallback);
        // The router is cleared only when its host is this activity, so a router installed by
        // another host that resumed later is left in place.
        if (app.auth.config.AuthConfigHolder.config.router != null && app.auth.config.AuthConfigHolder.config.router.getHost() == this) {
            app.auth.config.AuthConfigHolder.config.router = null;
        }
        super.onDestroy();
    }

    /** The fast-login view's toolbar close reaches the sign-in core's listeners (fastlogin.DialogCloser): this screen closes. */
    public final EventCallback closeCallback = new EventCallback() {
        @Override
        public void dismiss() {
            VkCustomAuthActivity.closeAuth(VkCustomAuthActivity.this);
        }
    };

    /**
     * Of its callbacks, only onAuth and onServiceValidated close the screen. The other methods are
     * empty or forward to the interface's DefaultImpls.
     */
    public final AuthCallback authCallback = new AuthCallback() {
        @Override
        public void onAuthStarted() {
        }

        @Override
        public void onAnotherWayAuth() {
        }

        @Override
        public void onUserEvent(long id, UserEvent event) {
            // Forwards to the interface's default handling rather than ignoring the event.
            AuthCallback.DefaultImpls.onUserEvent(this, id, event);
        }

        @Override
        public void onResult(String value) {
            AuthCallback.DefaultImpls.onResult(this, value);
        }

        @Override
        public void onSignUpStarted() {
        }

        @Override
        public void onSignUpFinished() {
        }

        @Override
        public void onRestoreStarted() {
        }

        @Override
        public void onAuth(AuthResult authResult) {
            VkCustomAuthActivity.closeAuth(VkCustomAuthActivity.this);
        }

        @Override
        public void onRestoreFinished() {
        }

        @Override
        public void onPhoneStarted() {
        }

        @Override
        public void onPhoneFinished() {
        }

        @Override
        public void onServiceValidated(ValidatedService service) {
            VkCustomAuthActivity.closeAuth(VkCustomAuthActivity.this);
        }

        @Override
        public void onLogout(LogoutReason logoutReason) {
        }

        @Override
        public void onEmailStarted() {
        }

        @Override
        public void onSignUpEvent(SignUpEvent event) {
            AuthCallback.DefaultImpls.onSignUpEvent(this, event);
        }

        @Override
        public void onServiceEvent(ServiceEvent event) {
            AuthCallback.DefaultImpls.onServiceEvent(this, event);
        }

        @Override
        public void onSignUpError(SignUpError error) {
            AuthCallback.DefaultImpls.onSignUpError(this, error);
        }

        @Override
        public void onClosed() {
        }
    };
}
