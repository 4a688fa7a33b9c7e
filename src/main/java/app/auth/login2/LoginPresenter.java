/*
 * Drives the login screen. It holds the typed login, asks a stored-credentials client for saved
 * accounts the first time a view attaches, and submits the login to the account API. Stored
 * credentials come back by two routes: LoginCallbackAdapter id 0, which shows a dialog whose agree
 * and cancel actions call back here, and onActivityResult with request code 16843. Both routes
 * fill the login and password, set smartLockUsed and call submitLogin. The request's outcome goes
 * to LoginSuccessHandler and LoginErrorHandler.
 */
package app.auth.login2;

import android.content.Intent;

import app.account.ProfileInfoApi;
import app.auth.api.LoginRequest;
import app.auth.config.AuthConfig;
import app.auth.config.AuthConfigHolder;
import app.credentials.ContextService;
import app.credentials.CredentialsManager;
import events.AuthEvent;
import app.auth.flow.ApiText;
import app.auth.flow.BaseAuthPresenter;
import app.auth.flow.AuthView;
import app.auth.session.ContextCallback;
import app.core.AppContext;
import app.dispatch2.ResultHandler;
import app.requests.ResponseParser;
import app.superapp.SuperappServices;
import app.util2.MultiRoleHolder;
import analytics4.Analytics;
import auth2.AuthType;
import auth2.RequestParams;
import auth4.AuthCredentials;
import kotlin.jvm.internal.Intrinsics;
import app.auth.model.AuthResult;
import kotlin.text.StringsKt;

import java.util.Objects;

public class LoginPresenter extends BaseAuthPresenter implements LoginContract {
    public final CredentialsManager.SmartLockClient smartLockProvider;
    public final MultiRoleHolder roleHolder;
    public String login;
    /**
     * True only while the login came from stored credentials. It is sent with the login request,
     * and a later edit through setLogin clears it.
     */
    public boolean smartLockUsed;
    /**
     * Makes the stored-credentials request run only on the first attachView, not on later ones.
     */
    public boolean viewInitialized;

    public LoginPresenter(CredentialsManager.SmartLockClient smartLockProvider) {
        super();
        this.smartLockProvider = smartLockProvider;
        roleHolder = new MultiRoleHolder(getContext(), getAuthSession(), AuthConfigHolder.getSignUpRouter());
        login = "";
    }

    @Override
    public com.vk.auth.main.b_2.c_2 getScreen() {
        return com.vk.auth.main.b_2.c_2.LOGIN;
    }

    @Override
    public void attachView(AuthView view) {
        LoginView loginView = (LoginView) view;
        Intrinsics.checkNotNullParameter(loginView, "view");
        super.attachView(loginView);
        loginView.setUsers(getUserState().getItems());
        LoginView authView = (LoginView) getView();
        if (authView != null) {
            authView.refreshView();
        }
        if (!viewInitialized) {
            CredentialsManager.SmartLockClient smartLockClient = smartLockProvider;
            if (smartLockClient != null) {
                LoginCallbackAdapter credentialsCallback = new LoginCallbackAdapter(this, 0);
                ResultHandler resultHandler = new ResultHandler(this);
                ((ContextService.SmartLockHandler) smartLockClient).requestLogin(16843,
                        credentialsCallback,
                        resultHandler);
            }
            viewInitialized = true;
        }
    }

    @Override
    public void applyConfig()  {
        AuthConfig config = AuthConfigHolder.config;
        if (config == null) {
            // An unset config throws Kotlin's uninitialized-property exception here.
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        ContextCallback contextCallback = config.contextCallback;
        if (contextCallback != null) {
            contextCallback.invoke(getContext());
        }
    }

    @Override
    public void startRegistration() {
        Analytics.INSTANCE.track(AuthEvent.AuthEventType.REGISTRATION_START, null);
        // The global auth type and the registration-mode flag are set before navigating, so both
        // are in place when the registration screen is reached.
        RequestParams.authType = AuthType.AUTH_WITHOUT_PASSWORD;
        getStateHolder().isRegistrationMode = true;
        getRouter().navigateToRegistration();
    }

    @Override
    public void setLogin(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.login = value;
        // Typing replaces stored credentials as the login's source, so the flag is dropped.
        if (smartLockUsed) {
            smartLockUsed = false;
        }
        LoginView view = (LoginView) getView();
        if (view != null) {
            view.refreshView();
        }
    }

    @Override
    public void submitLogin() {
        Analytics.INSTANCE.track(AuthEvent.AuthEventType.AUTH_START, null);

        // Surrounding whitespace is removed, so "  abc " is sent as "abc". Input of only spaces
        // counts as empty: the error is shown and no request is made.
        String login = StringsKt.trim(this.login).toString();
        if (login.isEmpty()) {
            LoginView authView = (LoginView) getView();
            if (authView != null) {
                authView.showEmptyLoginError();
                return;
            }
            return;
        }
        ProfileInfoApi accountApi = SuperappServices.getSuperappApi().account;
        // Read once here, so the request carries the flag's value at the moment of submission.
        boolean smartLockUsed = this.smartLockUsed;
        Objects.requireNonNull(accountApi);
        addDisposable(ApiText.subscribeTo(this,
                ResponseParser.toObservable(new LoginRequest(login, smartLockUsed),
                        AppContext.INSTANCE.getManager(), 0, null),
                false, 1, null
        ).subscribe(new LoginSuccessHandler(this, login, 0),
                new LoginErrorHandler(this, 0),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION));
    }

    @Override
    public void onAuthSuccess(AuthResult response) {
        AuthConfigHolder.getThemeProvider().handleAuthResult(response, getContext(), null);
    }

    /**
     * Shows the no-credentials state only when the saved user list is empty; the cancel action of
     * the stored-credentials dialog uses it.
     */
    public static final void checkLoginEmpty(LoginPresenter loginPresenter) {
        if (loginPresenter.getUserState().getItems().isEmpty()) {
            LoginView authView = (LoginView) loginPresenter.getView();
            if (authView != null) {
                authView.showNoCredentials();
            }
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != 16843) {
            return super.onActivityResult(requestCode, resultCode, intent);
        }
        // Only code -1 (RESULT_OK) with a non-null intent counts as acceptance. Code -1 with a
        // null intent, or any other code, is tracked as a cancel. If extraction yields no
        // credentials nothing happens, and true is still returned to mark the result handled.
        if (resultCode == -1 && intent != null) {
            CredentialsManager.SmartLockClient smartLockClient = smartLockProvider;
            AuthCredentials credentials = smartLockClient != null ? ((ContextService.SmartLockHandler) smartLockClient).extractCredentials(intent) : null;
            if (credentials != null) {
                Analytics.INSTANCE.track(AuthEvent.AuthEventType.SMART_LOCK_USE_AGREED, null);
                LoginView authView = (LoginView) getView();
                if (authView != null) {
                    authView.setLogin(credentials.username);
                }
                getSignUpData().setPassword(credentials.password);
                // The flag is set after the view's login is updated. A setLogin triggered by that
                // update therefore cannot leave it cleared before submitLogin reads it.
                smartLockUsed = true;
                submitLogin();
            }
        } else {
            Analytics.INSTANCE.track(AuthEvent.AuthEventType.SMART_LOCK_USE_CANCELED, null);
            if (getUserState().getItems().isEmpty()) {
                LoginView authView = (LoginView) getView();
                if (authView != null) {
                    authView.showNoCredentials();
                }
            }
        }
        return true;
    }
}
