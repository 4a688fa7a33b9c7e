package ru.pelraro.contentapps.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;
import ru.pelraro.contentapps.engine.managers.SettingsManager;

@RunWith(RobolectricTestRunner.class)
public class NewsAlarmTest {

    @Test
    public void killAppWhileThisAppIsRecentKeepsItAndChecksAgainNextDay() {
        Context context = RuntimeEnvironment.getApplication();
        SettingsManager.getInstance().init(context);
        long before = System.currentTimeMillis();

        new NewsAlarm().onReceive(context, new Intent("ru.vellavio.mailnews.BROADCAST_KILL_APP"));

        ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm next = alarms.getNextScheduledAlarm();
        assertTrue(next.getTriggerAtMs() >= before + AlarmManager.INTERVAL_DAY);
        assertEquals("ru.vellavio.mailnews.BROADCAST_KILL_APP",
                Shadows.shadowOf(next.operation).getSavedIntent().getAction());
    }
}
