/*
 * Checks the mail-service chooser from the tap on a service to its close. The chooser is set up
 * and the main looper idled, so its services list is laid out. A click on the first row must
 * start, for a result, a LOGIN intent carrying the MAILRU service type and the app's own package.
 * That same intent, given to MailRuLoginActivity, must show the mail-news login fragment. A
 * RESULT_OK fed back to the chooser must finish it with RESULT_OK.
 */
package ru.pelraro.contentapps.engine.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import ru.pelraro.app.R;
import ru.pelraro.auth.EmailServiceResources.MailServiceResources;

@RunWith(RobolectricTestRunner.class)
public class MailRuServiceChooserActivityTest {

    @Test
    public void pickedServiceOpensItsLoginAndASuccessClosesTheChooser() {
        MailRuServiceChooserActivity chooser =
                Robolectric.buildActivity(MailRuServiceChooserActivity.class).setup().get();
        // Runs the pending main-thread work so the list gets laid out; the next check wants a
        // height and child rows before one is clicked.
        ShadowLooper.idleMainLooper();
        ListView services = chooser.findViewById(R.id.email_services);
        assertTrue(services.getHeight() > 0 && services.getChildCount() > 0);

        services.getChildAt(0).performClick();

        ShadowActivity shadow = shadowOf(chooser);
        // The click starts the login with startActivityForResult, so it is read from the
        // for-result queue, not the plain started one.
        ShadowActivity.IntentForResult login = shadow.getNextStartedActivityForResult();
        assertEquals("ru.pelraro.auth.LOGIN", login.intent.getAction());
        assertEquals(MailServiceResources.MAILRU.getServiceType(), login.intent.getStringExtra("EMAIL_SERVICE_TYPE"));
        // The package keeps the implicit LOGIN action inside this app.
        assertEquals(chooser.getPackageName(), login.intent.getPackage());
        // the login the action reaches (the manifest's) opens its sign-in page, with no chooser of its own
        MailRuLoginActivity loginScreen = Robolectric.buildActivity(MailRuLoginActivity.class, new Intent(login.intent)).setup().get();
        assertTrue(loginScreen.getLoginFragment2() instanceof MailRuLoginActivity.MailnewsLoginFragment);

        // Hands the result to the chooser's onActivityResult as the answer to the login intent it
        // started.
        shadow.receiveResult(login.intent, Activity.RESULT_OK, new Intent());

        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    }
}
