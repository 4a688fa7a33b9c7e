/*
 * Binds AuthenticationService as the account manager would and calls it through the
 * IAccountAuthenticator binder interface. Results arrive in the response stub, which keeps the
 * last bundle in result and fails the test on any error. addAccount must answer with an intent to
 * this app's login screen. getAuthToken must answer with an intent to sign in again until a token
 * is stored, and then with that token.
 */
package ru.pelraro.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the last bundle passed to onResult; it is an array so the anonymous stub can write to
     * it.
     */
    private final Bundle[] result = new Bundle[1];
    private final IAccountAuthenticatorResponse response = new IAccountAuthenticatorResponse.Stub() {
        @Override public void onResult(Bundle value) { result[0] = value; }
        @Override public void onRequestContinued() { }
        // Any error reported by the authenticator fails the test with its message.
        @Override public void onError(int code, String message) { throw new AssertionError(message); }
    };
    private IAccountAuthenticator authenticator;

    @Before
    public void bind() {
        // setPackage limits the lookup to this app's own services.
        Intent intent = new Intent("android.accounts.AccountAuthenticator").setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(intent, 0);
        boolean declared = false;
        // The manifest must declare the service for the authenticator action; each match is
        // compared by class name.
        for (ResolveInfo info : found) declared |= AuthenticationService.class.getName().equals(info.serviceInfo.name);
        assertTrue("the mail authenticator answers the account manager's action", declared);
        // Grants the test application the account manager permission before the service is built.
        Shadows.shadowOf(app).grantPermissions("android.permission.ACCOUNT_MANAGER");
        // onBind returns the binder, and asInterface wraps it so the test calls the authenticator
        // as a client would.
        authenticator = IAccountAuthenticator.Stub.asInterface(
                Robolectric.buildService(AuthenticationService.class, intent).create().get().onBind(intent));
    }

    @Test
    public void addAccountSendsToLoginScreen() throws Exception {
        Bundle options = new Bundle();
        // The account type option is carried unchanged into the login intent, as the SMS extra
        // checked below shows.
        options.putString("mailru_accountType", Authenticator.Type.SMS.toString());
        authenticator.addAccount(response, "ru.pelraro", null, null, options);
        Intent login = result[0].getParcelable(AccountManager.KEY_INTENT);
        assertEquals("ru.pelraro.auth.LOGIN", login.getAction());
        assertEquals(app.getPackageName(), login.getPackage());
        assertEquals("SMS", login.getStringExtra("mailru_accountType"));
        // The response travels with the intent so the login screen can answer the account manager.
        assertNotNull(login.getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE));

        // the app's login screen opens on its sign-in form
        LoginActivity screen = (LoginActivity) Robolectric.buildActivity(
                Class.forName(login.resolveActivity(app.getPackageManager()).getClassName()).asSubclass(LoginActivity.class), login).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(String.valueOf(screen.getLoginFragment2()), screen.getLoginFragment2() instanceof LoginScreenFragment);
    }

    @Test
    public void getAuthTokenGivesStoredTokenElseAsksLogin() throws Exception {
        Account account = new Account("user@example.com", "ru.pelraro");
        AccountManager.get(app).addAccountExplicitly(account, null, null);
        // With no token stored, the answer is an intent to sign in again to the existing account.
        authenticator.getAuthToken(response, account, "mpop", new Bundle());
        Intent login = result[0].getParcelable(AccountManager.KEY_INTENT);
        assertEquals("user@example.com", login.getStringExtra(AccountManager.KEY_ACCOUNT_NAME));
        assertTrue(login.getBooleanExtra("is_login_existing_account", false));

        // Once a token of type mpop is stored, the same call returns it directly.
        AccountManager.get(app).setAuthToken(account, "mpop", "token1");
        authenticator.getAuthToken(response, account, "mpop", new Bundle());
        assertEquals("token1", result[0].getString(AccountManager.KEY_AUTHTOKEN));
    }
}
