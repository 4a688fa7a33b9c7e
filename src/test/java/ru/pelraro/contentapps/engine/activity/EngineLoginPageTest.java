/*
 * Robolectric tests for the login activity. One test adds a system account with an auth token
 * before the activity starts, taps that account in the picker shown at launch, then checks the
 * stored auth, the saved logins and the activity result. The others fill the login field directly
 * and either call attemptLogin to reach the validation alerts or let the typed text raise the
 * domain chooser. The settings singleton is prepared before each test because the saved logins are
 * read through it.
 */
package ru.pelraro.contentapps.engine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import ru.pelraro.contentapps.engine.ViewIds;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.ctrl.ChooserDialogFragment;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.util.AuthStore;

/** The engine's login screen: a system account signs in; typed logins are checked before any request. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class EngineLoginPageTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startAsTheAppDoes() {
        SettingsManager.getInstance().init(app);
    }

    @Test
    public void pickedSystemAccountSignsInAndIsRemembered() {
        Account account = new Account("reader@pelraro.ru", "ru.pelraro");
        AccountManager manager = AccountManager.get(app);
        // The account and its token must exist before the activity starts, because the picker's
        // rows are present as soon as setup() returns.
        shadowOf(manager).addAccount(account);
        manager.setAuthToken(account, "ru.pelraro", "Mpop=token");

        LoginPage page = Robolectric.buildActivity(LoginPage.class).setup().get();
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup rows = picker.findViewById(ViewIds.contAccounts);
        rows.getChildAt(0).performClick();
        // Idling lets work posted by the row click finish before the stored state is read.
        shadowOf(Looper.getMainLooper()).idle();

        AuthStore.AuthAccount stored = AuthStore.readAuth(app);
        assertEquals("reader@pelraro.ru", stored.host);
        assertTrue(stored.hasLogin());
        assertTrue(SettingsManager.getInstance().getLogins().contains("reader@pelraro.ru"));
        // A successful sign-in returns RESULT_OK and finishes the page.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }

    @Test
    public void typedLoginMustBeOneNameAtOneDomain() {
        LoginPage page = Robolectric.buildActivity(LoginPage.class).setup().get();
        // Each case is a login, a password and the alert text expected. An empty login gets the
        // missing-fields message; a login without an at sign, with nothing after it, or with two
        // at signs gets the invalid-login message.
        String[][] cases = {{"", "secret", "Enter your login and password"}, {"reader", "secret", "The login is not valid"},
                {"reader@", "secret", "The login is not valid"}, {"a@b@c", "secret", "The login is not valid"}};
        for (String[] c : cases) {
            page.loginField.setText(c[0]);
            page.passwordField.setText(c[1]);
            // Called directly, so validation runs without a button click; each alert replaces the
            // previous one as the latest.
            page.attemptLogin();
            // The login is passed as the assert message, so a failure names the case that broke.
            assertEquals(c[0], c[2], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        }
        // No case may leave a stored login, which shows that validation stops the attempt before
        // any sign-in.
        assertTrue(!AuthStore.readAuth(app).hasLogin());
    }

    @Test
    public void atSignOffersDomainsAndThePickedOneEndsTheLogin() {
        LoginPage page = Robolectric.buildActivity(LoginPage.class).setup().get();
        page.loginField.setText("reader@");
        // Typing a trailing at sign opens the chooser; idling runs the posted show of its dialog
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
        ChooserDialogFragment chooser = (ChooserDialogFragment) page.getSupportFragmentManager().findFragmentByTag("ChooserDialog");
        assertTrue(chooser != null);
        // Calling the listener directly with index 1 stands in for a tap on that entry, and the
        // chosen domain is appended to the text already typed.
        new DomainChooserListener(page).onItemSelected(1);
        assertEquals("reader@list.ru", page.loginField.getText().toString());
    }
}
