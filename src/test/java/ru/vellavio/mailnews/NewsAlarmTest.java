/*
 * Robolectric tests of the NewsAlarm receiver. Each test sends one of its broadcast actions to the
 * application context and lets the main looper deliver it. It then reads the shadow AlarmManager's
 * next scheduled alarm and checks both the trigger time and that the alarm's PendingIntent carries
 * the same action again. The push-settings test also points the static URLManager.apiRoot at a
 * local MockWebServer that holds two queued replies, and polls until PrefManager records a fresh
 * update time.
 */
package ru.vellavio.mailnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;

import ru.vellavio.mailnews.managers.PrefManager;
import ru.vellavio.mailnews.utils.URLManager;

@RunWith(RobolectricTestRunner.class)
public class NewsAlarmTest {

    @Test
    public void killAppAlarmWithoutTheMainScreenRetriesInFiveMinutes() {
        Context context = RuntimeEnvironment.getApplication();
        // before is read ahead of the broadcast, so the alarm time computed inside the receiver
        // can be no earlier than before plus the retry period.
        long before = System.currentTimeMillis();
        context.sendBroadcast(new Intent(context, NewsAlarm.class).setAction(NewsAlarm.BROADCAST_KILL_APP));
        // Under Robolectric the broadcast is posted to the main looper, so idling it is what makes
        // the receiver run before the alarm is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm next = alarms.getNextScheduledAlarm();
        long at = next.getTriggerAtMs();
        // The trigger is bracketed by both clock readings. For example, with before = 1000, any
        // value from 1000 + PERIOD_KILL_APP_ERROR up to the assertion-time clock plus that period
        // passes.
        assertTrue(at >= before + NewsAlarm.PERIOD_KILL_APP_ERROR && at <= System.currentTimeMillis() + NewsAlarm.PERIOD_KILL_APP_ERROR);
        // The alarm's PendingIntent must carry the kill-app action, so the retry reaches the same
        // receiver branch.
        assertEquals(NewsAlarm.BROADCAST_KILL_APP,
                Shadows.shadowOf(next.operation).getSavedIntent().getAction());
    }

    /** The push-settings alarm: the device's push state is sent and the next send set a week on. */
    @Test
    @Config(application = MailApp.class)
    public void thePushSettingsAlarmSendsTheStateAndSchedulesTheNextInAWeek() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MockWebServer server = new MockWebServer();
        // Replies are served in queue order: the first answers the getUID call and the second the
        // setSettings call, matching the request order asserted below.
        server.enqueue(new MockResponse().setBody("{\"UID\":\"u-7\"}"));
        server.enqueue(new MockResponse().setBody("{\"result\":{}}"));
        server.start();
        URLManager.apiRoot = "http://localhost:" + server.getPort();
        try {
            // Push is enabled and a token is stored, so the receiver has a state to send; the
            // token is later looked for in the request body.
            PrefManager.INSTANCE.setNotificationChecked(true);
            PrefManager.INSTANCE.setRegId(app, "token-1");
            long before = System.currentTimeMillis();

            app.sendBroadcast(new Intent(app, NewsAlarm.class).setAction(NewsAlarm.BROADCAST_PUSH_UPDATE_SETTINGS));
            // The receiver's work ends asynchronously, so the loop drains the looper and sleeps
            // until the stored update time reaches before, or until ten seconds pass; the
            // assertion after it reports a timeout.
            for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && PrefManager.INSTANCE.getLastPushSettingsUpdate() < before;) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }

            assertTrue(PrefManager.INSTANCE.getLastPushSettingsUpdate() >= before);
            assertEquals("u-7", PrefManager.INSTANCE.getUID(app));
            assertTrue(server.takeRequest().getPath().startsWith("/news/v1/push/getUID?"));
            RecordedRequest sent = server.takeRequest();
            assertTrue(sent.getPath().startsWith("/news/v1/push/setSettings?"));
            assertTrue(sent.getBody().readUtf8().contains("token-1"));
            ShadowAlarmManager.ScheduledAlarm next = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
            // This is an exact match, because the next alarm is set from the same stored update
            // time plus PERIOD_PUSH_SETTINGS_SUCCESS.
            assertEquals(PrefManager.INSTANCE.getLastPushSettingsUpdate() + NewsAlarm.PERIOD_PUSH_SETTINGS_SUCCESS, next.getTriggerAtMs());
            assertEquals(NewsAlarm.BROADCAST_PUSH_UPDATE_SETTINGS, shadowOf(next.operation).getSavedIntent().getAction());
        } finally {
            // apiRoot is static and outlives this test, so it is restored even when an assertion
            // fails.
            URLManager.apiRoot = "http://localhost:8080";
            server.shutdown();
        }
    }
}
