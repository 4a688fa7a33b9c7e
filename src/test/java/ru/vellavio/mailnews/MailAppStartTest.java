package ru.vellavio.mailnews;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.pelraro.contentapps.engine.MailAppBase;

/** The oldest generation as Android starts it: its Application, then its launcher, the splash. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailApp.class)
public class MailAppStartTest {

    @Test
    public void startsAndItsSplashAsksForTheLocation() throws Exception {
        MailApp app = (MailApp) RuntimeEnvironment.getApplication();
        assertSame(app, MailAppBase.getInstance());
        assertSame(SplashScreen.class, app.getMainActivityClass());

        Intent launch = new Intent(Intent.ACTION_MAIN).setComponent(new ComponentName(app, app.getMainActivityClass()));
        app.getPackageManager().getActivityInfo(launch.getComponent(), 0); // declared
        Activity splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();

        assertFalse(splash.isFinishing());
        Intent ask = shadowOf(splash).getNextStartedActivity();
        assertTrue(Arrays.asList(ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"))
                .contains(Manifest.permission.ACCESS_COARSE_LOCATION));
    }
}
