/*
 * Verifies that the implicit registration action, limited to this app's package, resolves to
 * RegistrationActivity. It also checks that the launched screen is window-secure, carries its
 * title, and is closed by the toolbar's home item.
 */
package ru.pelraro.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {

    @Test
    public void registrationIntentOpensSecureScreenThatToolbarHomeCloses() {
        Application app = RuntimeEnvironment.getApplication();
        // the intent ServiceChooserFragment.startRegistration sends
        Intent intent = new Intent("ru.pelraro.auth.REGISTRATION").setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        // resolveActivity returns null when nothing matches, so a missing intent filter fails here
        // with a NullPointerException rather than an assertion message.
        assertEquals(RegistrationActivity.class.getName(), info.activityInfo.name);

        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class, intent).setup().get();
        // FLAG_SECURE is tested as one bit because the window attributes carry other flags as
        // well.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        assertEquals("Registration", activity.getSupportActionBar().getTitle().toString());

        // The home item must be reported as handled and must also finish the activity; returning
        // true alone is not enough.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
    }
}
