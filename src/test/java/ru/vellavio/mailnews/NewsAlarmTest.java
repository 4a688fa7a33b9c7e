package ru.vellavio.mailnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class NewsAlarmTest {

    @Test
    public void killAppAlarmWithoutTheMainScreenRetriesInFiveMinutes() {
        Context context = RuntimeEnvironment.getApplication();
        long before = System.currentTimeMillis();
        context.sendBroadcast(new Intent(context, NewsAlarm.class).setAction(NewsAlarm.BROADCAST_KILL_APP));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm next = alarms.getNextScheduledAlarm();
        long at = next.getTriggerAtMs();
        assertTrue(at >= before + NewsAlarm.PERIOD_KILL_APP_ERROR && at <= System.currentTimeMillis() + NewsAlarm.PERIOD_KILL_APP_ERROR);
        assertEquals(NewsAlarm.BROADCAST_KILL_APP,
                Shadows.shadowOf(next.operation).getSavedIntent().getAction());
    }
}
