/*
 * Drives a login-and-password screen. It keeps the typed username and password, builds
 * password-grant requests from them or from saved credentials, and reports button clicks to the
 * auth router. On attachView it refreshes the form and, once per presenter, starts a smart-lock
 * login request whose credentials come back either through AskCredentialsReference, which asks the
 * user before going on, or through onActivityResult with REQUEST_SMART_LOCK_CODE. The
 * onActivityResult path ends in loginWithSavedCredentials, while a cancelled result logs an
 * analytics event and shows the no-credentials dialog when there are no saved accounts.
 */
package app.auth.login3;

import android.content.Intent;

import app.auth.AuthMetaInfo;
import app.auth.SimpleSuggestion;
import app.auth.flow.ApiText;
import app.auth.flow.AuthView2;
import app.auth.flow.FlowScreen;
import app.dispatch2.ResultHandler;
import app.font.Intrinsics;
import app.oauth.AuthState;
import analytics4.Analytics;
import auth4.AuthCredentials;
import com.vk.auth.main.b_2;
import com.vk.auth.main.b_2$a_2$a;
import com.vk.auth.main.d_2;
import app.credentials.ContextService;
import app.credentials.CredentialsManager;
import events.AuthEvent;
import regex.StringUtils;
import rs.Function1;

public class LoginPasswordPresenter extends FlowScreen<LoginPasswordView>
{
    /**
     * May be null; every use checks it, so without a client the smart-lock steps are skipped.
     */
    public final CredentialsManager.SmartLockClient smartLockClient;
    /**
     * Set after the first attachView so a reattached view does not start a second smart-lock
     * request.
     */
    public boolean smartLockRequested;
    /**
     * Both fields start empty rather than null, so the request builders and the progress check
     * never see null.
     */
    public String username = "";
    public String password = "";

    @Override
    public b_2.c_2 getAuthScreen()
    {
        return b_2.c_2.LOGIN_PASSWORD;
    }

    public void onForgotPasswordClick()
    {
        // Passes the current username to the next screen, even when it is still empty.
        getRouter().navigate(new SimpleSuggestion.Username(this.username, null));
        ((b_2$a_2$a) getAuthRouter()).a(b_2.c_2.LOGIN_PASSWORD, b_2.d_2.LOGIN, b_2.b_3.FORGOT_PASSWORD_BUTTON);
    }

    public LoginPasswordPresenter(CredentialsManager.SmartLockClient smartLockClient)
    {
        this.smartLockClient = smartLockClient;
    }

    @Override
    public void attachView(LoginPasswordView view)
    {
        Intrinsics.g(view, "view");
        super.attachView(view);
        // Passing true shows the stored username and password in the view before the progress
        // state is set.
        refreshCredentialsState(true);
        if (!smartLockRequested)
        {
            CredentialsManager.SmartLockClient smartLockClient = this.smartLockClient;
            if (smartLockClient != null) {
                ((ContextService.SmartLockHandler) smartLockClient).requestLogin(REQUEST_SMART_LOCK_CODE, new AskCredentialsReference(this, 0),
                        new ResultHandler(this));
            }
            // Set outside the null check, so the flag is raised even when there is no client.
            smartLockRequested = true;
        }
        // Saved accounts are pushed on every attach, not only the first.
        view.showSavedAccounts(getSavedAccountsProvider().getAccounts());
        // Looked up again through getView, so the loading state is skipped when that returns null.
        LoginPasswordView loginPasswordView = getView();
        if (loginPasswordView != null)
        {
            loginPasswordView.setLoading2(true);
        }
    }

    @Override
    public void refreshState()
    {
        LoginPasswordView view = getView();
        if (view != null)
        {
            view.showLoginForm();
        }
    }

    /**
     * With showDialog true it first passes both fields to showDialog, then calls showProgress with
     * true if either field is non-empty; username "a" with an empty password gives true, and both
     * empty gives false.
     */
    public final void refreshCredentialsState(boolean showDialog)
    {
        if (showDialog)
        {
            AuthView2 view = getView();
            if (view != null)
            {
                view.showDialog(this.username, this.password);
            }
        }
        AuthView2 view = getView();
        if (view != null)
        {
            view.showProgress(StringUtils.isNotEmpty(this.username) || StringUtils.isNotEmpty(this.password));
        }
    }

    /**
     * Builds a password-grant request from the fields as typed, sends it with a new
     * FlowScreen.ResultListener, then reports the login button click to the auth router.
     */
    public final void loginWithEnteredPassword()
    {
        String username = this.username;
        String password = this.password;
        Intrinsics.g(username, "username");
        Intrinsics.g(password, "password");
        AuthState state = new AuthState(null);
        state.params.put("grant_type", "password");
        state.params.put("username", username);
        state.params.put("password", password);
        state.params.put("2fa_supported", "1");
        ApiText.execute(this, state, new FlowScreen.ResultListener(), null, 4, null);
        ((b_2$a_2$a) getAuthRouter()).a(b_2.c_2.LOGIN_PASSWORD, b_2.d_2.LOGIN, b_2.b_3.LOGIN_BUTTON);
    }

    @Override
    public boolean onActivityResult(int i, int i2, Intent intent)
    {
        // Any other request code is handed to the superclass.
        if (i == REQUEST_SMART_LOCK_CODE)
        {
            // -1 is the Android RESULT_OK code; any other result code, or an OK result with a null
            // intent, takes the cancel branch.
            if (i2 == -1 && intent != null)
            {
                AuthCredentials credentials = null;
                CredentialsManager.SmartLockClient smartLockClient = this.smartLockClient;
                if (smartLockClient != null)
                {
                    credentials = ((ContextService.SmartLockHandler) smartLockClient).extractCredentials(intent);
                }
                // A null result, including the no-client case, ends here with no login and no
                // event logged.
                if (credentials != null)
                {
                    loginWithSavedCredentials(credentials);
                }
            }
            else
            {
                Analytics.INSTANCE.logEvent(AuthEvent.AuthEventType.SMART_LOCK_USE_CANCELED, null);
                if (getSavedAccountsProvider().getAccounts().isEmpty())
                {
                    LoginPasswordView loginPasswordView = getView();
                    if (loginPasswordView != null)
                    {
                        loginPasswordView.showNoCredentialsDialog();
                    }
                }
            }
            // Returns true for both outcomes so the result counts as handled.
            return true;
        }
        return super.onActivityResult(i, i2, intent);
    }

    /**
     * Unlike loginWithEnteredPassword, this fills the view with the saved values first, maps a
     * null password to "", and sends the request with no listener and an AuthMetaInfo carrying
     * d_2.BY_LOGIN. It reports no router click and leaves the username and password fields
     * unchanged.
     */
    public final void loginWithSavedCredentials(AuthCredentials credentials)
    {
        Analytics.INSTANCE.logEvent(AuthEvent.AuthEventType.SMART_LOCK_USE_AGREED, null);
        LoginPasswordView view = getView();
        if (view != null)
        {
            view.showDialog(credentials.username, credentials.password);
        }
        String str = credentials.username;
        String pass = credentials.password;
        if (pass == null)
        {
            pass = "";
        }
        Intrinsics.g(str, "username");
        Intrinsics.g(pass, "password");
        AuthState state = new AuthState(null);
        state.params.put("grant_type", "password");
        state.params.put("username", str);
        state.params.put("password", pass);
        state.params.put("2fa_supported", "1");
        ApiText.execute(this, state, null, new AuthMetaInfo(null, null, null, d_2.BY_LOGIN, 7), 2, null);
    }

    /**
     * Shared by the requestLogin call in attachView and the check in onActivityResult, so the two
     * always match.
     */
    private static final int REQUEST_SMART_LOCK_CODE = 16843;

    /**
     * Runs the same check as the cancel branch of onActivityResult, as a static helper that takes
     * the presenter explicitly.
     */
    public static final void showSmartLockIfNoAccounts(LoginPasswordPresenter loginPasswordPresenter)
    {
        if (loginPasswordPresenter.getSavedAccountsProvider().getAccounts().isEmpty())
        {
            LoginPasswordView view = loginPasswordPresenter.getView();
            if (view != null)
            {
                view.showNoCredentialsDialog();
            }
        }
    }

}
