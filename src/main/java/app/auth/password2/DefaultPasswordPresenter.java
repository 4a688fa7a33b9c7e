/*
 * Drives the full-screen password step of sign-in. It keeps the typed password and enables or
 * disables the continue action from it. On submit it builds an authorization request whose grant
 * depends on whether the sign-up session has an id. The fragment forwards text and clicks through
 * PasswordPresenter, and attachView fills the view from the FullscreenPasswordData the presenter
 * was built with. Verify-by-phone requests go through the auth model asynchronously, and both
 * their results and their errors land in PasswordResultHandler, which reads this presenter's data
 * and authRouter.
 */
package app.auth.password2;

import analytics4.Analytics;

import app.auth.AuthMetaInfo;
import app.oauth.AuthState;

import app.auth.flow.ApiText;
import app.auth.flow.AuthView;
import app.auth.flow.FlowScreen;

import app.util2.MultiRoleHolder;

import functions.Functions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import events.AuthEvent;

public class DefaultPasswordPresenter extends FlowScreen<PasswordView> implements PasswordPresenter {

    /**
     * May be null; then attachView closes the screen, onVerifyByPhone does nothing and onSubmit
     * sends an empty username.
     */
    public final FullscreenPasswordData data;

    public final MultiRoleHolder authRouter;

    /**
     * Latest text of the password field, set only through onPasswordChanged; it starts empty, so
     * submit stays off until something is typed.
     */
    public String password = "";

    @Override
    public com.vk.auth.main.b_2.c_2 getAuthScreen() {
        return com.vk.auth.main.b_2.c_2.UNKNOWN;
    }

    public final void updateView() {
        PasswordView passwordView = (PasswordView) getView();
        if (passwordView != null) {
            passwordView.hidePasswordError();
        }
        PasswordView passwordView2 = (PasswordView) getView();
        if (passwordView2 != null) {
            // Passes true when the password is blank, and the fragment inverts the flag: for "  "
            // the continue button ends up disabled, and for "abc" it is enabled.
            passwordView2.setActionsEnabled(StringsKt.isBlank(this.password));
        }
    }

    @Override
    public boolean isSubmitEnabled() {
        return !StringsKt.isBlank(this.password);
    }

    @Override
    public void onForgotPassword() {
        FullscreenPasswordData data2 = this.data;
        // Restore gets the login when data exists, otherwise null, together with the current
        // sign-up session id.
        getRouter().navigate(new AuthState.Restore(data2 != null ? data2.login : null, getSignUpData().getSessionId()));
    }

    @Override
    public void onPasswordChanged(String password) {
        Intrinsics.checkNotNullParameter(password, "value");
        this.password = password;
        updateView();
    }

    @Override
    public void onSubmit() {
        FullscreenPasswordData data2 = this.data;
        String login;
        if (data2 == null || (login = data2.login) == null) {
            login = "";
        }
        String password = this.password;
        String sid = getSignUpData().getSessionId();
        Intrinsics.checkNotNullParameter(password, "password");
        // With a session id the request is a phone-confirmation grant carrying sid; without one it
        // is a plain password grant. Username, password and 2fa_supported are added in both cases.
        AuthState authParams = new AuthState(null);
        if (sid != null) {
            authParams.params.put("sid", sid);
            authParams.params.put("grant_type", "phone_confirmation_sid");
        } else {
            authParams.params.put("grant_type", "password");
        }
        authParams.params.put("username", login);
        authParams.params.put("password", password);
        authParams.params.put("2fa_supported", "1");
        // The meta info is a copy of the sign-up state marked as login-based auth, so later steps
        // can see how the user signed in.
        startAuth(authParams, new FlowScreen.ResultListener(),
                AuthMetaInfo.copy$default(getSignUpData().currentState, null, null, null, com.vk.auth.main.d_2.BY_LOGIN, 7));
    }

    @Override
    public void onVerifyByPhone() {
        FullscreenPasswordData data2 = this.data;
        if (data2 == null) {
            return;
        }
        Analytics.INSTANCE.trackEvent(AuthEvent.AuthEventType.SELECT_AUTH_BY_PHONE, null);
        String str = data2.login;
        // A phone login is passed on as the phone; an e-mail login sends null instead.
        if (!data2.loginIsPhone) {
            str = null;
        }
        // The request's result goes to PasswordResultHandler kind 0 and any error to kind 1; the
        // subscription is registered through addDisposable.
        addDisposable(ApiText.subscribeTo(
                this, com.vk.auth.main.a_2.a_3.a(
                        getAuthModel(), this.data.sessionId, str, false, getAuthModel().getSettings().isOAuthEnabled(), false, false, 48, null
                ), false,
                1, null
        ).subscribe(
                new PasswordResultHandler(this, 0),
                new PasswordResultHandler(this, 1),
                Functions.EMPTY_ACTION
        ));
    }

    @Override
    public void attachView(PasswordView view) {
        PasswordView passwordView = (PasswordView) view;
        Intrinsics.checkNotNullParameter(passwordView, "view");
        super.attachView(passwordView);
        FullscreenPasswordData data2 = this.data;
        // Without data there is nothing to show, so the screen closes instead of showing a
        // subtitle.
        if (data2 != null) {
            passwordView.showSubtitle(data2.login, data2.loginIsPhone);
        } else {
            passwordView.closeScreen();
        }
        FullscreenPasswordData data3 = this.data;
        if (data3 != null && data3.canVerifyByPhone) {
            passwordView.showVerifyByPhone();
        }
        // A password kept in sign-up data is put back into the field; the fragment's text watcher
        // is already attached, so this also reaches onPasswordChanged.
        String str = getSignUpData().getPassword();
        if (str != null) {
            passwordView.setPassword(str);
        }
        // Runs even when nothing was restored, so the button state matches an empty password.
        updateView();
    }

    public DefaultPasswordPresenter(FullscreenPasswordData data2) {
        this.data = data2;
        // Holds the routing helpers that PasswordResultHandler uses after a verify-by-phone
        // response.
        this.authRouter = new MultiRoleHolder(getContext(),
                getAuthModel(), app.auth.config.AuthConfigHolder.getSignUpRouter());
    }

    @Override
    public void refreshState() {
        // Shows the password error state on the view if one is attached.
        PasswordView passwordView = (PasswordView) this.getView();
        if (passwordView != null) {
            passwordView.showPasswordError();
        }
    }
}
