/*
 * Checks the notification settings screen against a local MockWebServer. Switching notifications
 * off must send enabled=false and store the change in the preferences service. A server error on a
 * sound change must show the failure toast and put the checkbox back. Each test points the
 * settings' API url at its own server, waits until the switch reads on, changes a control, takes
 * the request the change caused, then polls through waitFor until the expected state is reached.
 */
package ru.pelraro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.mailnews.arch.settings.SettingsProvider;

@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class SettingsNotificationsTest {

    @Test
    public void turningTheSwitchOffSendsAndStoresIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // try-with-resources shuts the server down even when an assertion fails; the one enqueued
        // response answers the single request the toggle sends.
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("{}"));
            server.start();
            new SettingsProvider(app).setApiUrl(server.url("/").toString());
            Intent intent = new Intent().setComponent(new ComponentName(app, SettingsNotifications.class));
            // getActivityInfo throws if the activity is missing from the manifest, which fails the
            // test before the screen is built.
            app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
            SettingsNotifications activity = Robolectric.buildActivity(SettingsNotifications.class, intent).setup().get();
            CompoundButton toggle = activity.findViewById(R.id.notificationItem).findViewById(R.id.settingsItem_switch);
            // Waits until the switch reads checked, the state the change below starts from.
            waitFor(toggle::isChecked);

            toggle.setChecked(false);
            // takeRequest waits up to 10 seconds and returns null if nothing arrived.
            RecordedRequest request = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS);
            assertEquals("false", request.getRequestUrl().queryParameter("enabled"));
            waitFor(() -> !((MailNewsApplication) app).getComponent().getPreferencesService()
                    .getNotificationSettings().isNotificationEnabled());
            assertFalse(toggle.isChecked());
        }
    }

    @Test
    @Config(application = ru.pelraro.mailnews.MailApp.class)
    public void aFailedSendRestoresTheSwitchAndSaysSo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (MockWebServer server = new MockWebServer()) {
            // A 500 answers the one request the sound change sends; the response is enqueued
            // before start().
            server.enqueue(new MockResponse().setResponseCode(500));
            server.start();
            new SettingsProvider(app).setApiUrl(server.url("/").toString());
            Intent intent = new Intent().setComponent(new ComponentName(app, SettingsNotifications.class));
            SettingsNotifications activity = Robolectric.buildActivity(SettingsNotifications.class, intent).setup().get();
            CompoundButton toggle = activity.findViewById(R.id.notificationItem).findViewById(R.id.settingsItem_switch);
            CompoundButton sound = activity.findViewById(R.id.notificationSound).findViewById(R.id.settingsItem_checkBox);
            waitFor(toggle::isChecked);
            // The sound state before the change is kept, so the restore is checked whichever way
            // the checkbox started.
            boolean before = sound.isChecked();

            sound.setChecked(!before);
            server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS);
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(app.getString(R.string.toast_Notification_FAIL), ShadowToast.getTextOfLatestToast());
            // After the failure the checkbox must return to its earlier value.
            waitFor(() -> sound.isChecked() == before);
        }
    }

    /**
     * Polls every 25 ms for up to 10 seconds, idling the main looper each round so posted
     * callbacks run; the final assertion turns a timeout into a test failure.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !done.getAsBoolean();) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
