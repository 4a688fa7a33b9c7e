/*
 * Builds the login button inside a plain activity and checks two things. A click must start an
 * OAUTH_LOGIN intent, for a result with request code 1 and limited to this package, that resolves
 * to the SDK sign-in activity. The button's text must change from a generic prompt to one naming
 * the device account once such an account exists.
 */
package ru.pelraro.auth.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import ru.pelraro.auth.sdk.AuthLauncher;
import ru.pelraro.mailnews.R;

@RunWith(RobolectricTestRunner.class)
public class MailRuLoginButtonTest {

    private MailRuLoginButton showButton(Activity activity) {
        MailRuLoginButton button = new MailRuLoginButton(activity, null);
        // The second test builds a new button after adding the account, so the text is expected to
        // be chosen when a button is created and shown.
        activity.setContentView(button);
        return button;
    }

    @Test
    public void tapOpensTheSdkSignInScreenForAResult() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // AuthLauncher is initialised with this activity only in the click test; the text test
        // does without it.
        AuthLauncher.init(activity);
        MailRuLoginButton button = showButton(activity);

        button.performClick();

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("ru.pelraro.auth.sdk.OAUTH_LOGIN", started.intent.getAction());
        assertEquals(activity.getPackageName(), started.intent.getPackage());
        assertEquals(1, started.requestCode);
        Intent resolved = started.intent;
        // resolveActivity checks that the manifest declares a matching activity, not only that the
        // intent was built.
        assertEquals("ru.pelraro.auth.SimpleSdkAuthActivity",
                resolved.resolveActivity(activity.getPackageManager()).getClassName());
    }

    @Test
    public void offersTheDeviceAccountOnceShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView text = showButton(activity).findViewById(R.id.loginText);
        assertEquals("Sign in with your mailbox", text.getText().toString());

        // The shadow account manager holds this account for the rest of the test, so the second
        // button, built afterwards, can find it.
        shadowOf(AccountManager.get(activity)).addAccount(new Account("ann@example.com", "ru.pelraro"));
        TextView shown = showButton(activity).findViewById(R.id.loginText);

        assertEquals("Sign in as ann@example.com", shown.getText().toString());
    }
}
