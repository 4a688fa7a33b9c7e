/*
 * Tests the settings screen's start and live updates. The theme comes from the stored night_mode
 * flag, and orientation is locked to portrait on a phone-sized screen. A local broadcast recreates
 * the screen, and the debug API switch is written to preferences. Before each test the
 * LocalBroadcastManager singleton is cleared by reflection, so receivers from activities left open
 * by earlier tests in the same process do not react to the recreate broadcast.
 */
package ru.pelraro.mailnews.arch.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import java.time.Duration;
import android.util.TypedValue;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.mailnews.arch.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = ru.pelraro.mailnews.MailApp.class)
public class SettingsActivityTest {

    /**
     * The application built from the Config annotation, which holds the component the preferences
     * service comes from.
     */
    private final MailNewsApplication app = (MailNewsApplication) RuntimeEnvironment.getApplication();

    /** The local broadcast manager is one per process: screens other tests left open would take the recreate too. */
    @Before
    public void freshLocalBroadcasts() throws Exception {
        // Setting the static mInstance to null makes the next getInstance build a new manager with
        // no receivers registered.
        java.lang.reflect.Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Resolves the isLightTheme attribute from the context's theme; the flag holds a nonzero value
     * when the theme is light.
     */
    private static boolean isLightTheme(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.isLightTheme, value, true);
        return value.data != 0;
    }

    @Test
    public void opensWithStoredThemeAndOrientationAndRecreatesOnBroadcast() {
        // Written before the activity is built, so night mode is already set when the theme is
        // applied at creation.
        app.getSharedPreferences("ru.pelraro.mailnews.settings", Context.MODE_PRIVATE).edit()
                .putBoolean("night_mode", true).commit();
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity activity = controller.get();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(app.getString(R.string.activity_settings), toolbar.getTitle().toString());
        // With night_mode true the resolved theme must be dark.
        assertEquals(false, isLightTheme(activity));
        // a phone screen: no rotation
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        // the first frames' traversals run before the recreate, which would otherwise drop their sync barrier
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The recreate action is sent locally, so it reaches only receivers registered with this
        // manager.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("ru.pelraro.mailnews.actions.RECREATE"));
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation the controller holds a new activity instance, so the old reference must
        // differ.
        assertNotSame(activity, controller.get());
    }

    @Test
    public void debugSwitchIsStored() throws InterruptedException {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // No night_mode was stored in this test, so the default theme is light.
        assertTrue(isLightTheme(activity));

        activity.setDebugApiEnabled(true);
        // Polls for up to 10 seconds, idling the main looper each pass, because the debug flag may
        // be stored only after work queued by the switch has run.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !app.getComponent().getPreferencesService().isDebugMode();) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(app.getComponent().getPreferencesService().isDebugMode());
    }
}
