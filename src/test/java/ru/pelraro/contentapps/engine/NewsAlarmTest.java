package ru.pelraro.contentapps.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.ListAdapter;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import ru.pelraro.activity.Article;
import ru.pelraro.activity.Main;
import ru.pelraro.contentapps.engine.beans.NewsBloc;
import ru.pelraro.contentapps.engine.fragment.RubricNewsFragment;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.managers.UpdateManager;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.managers.PrefManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class NewsAlarmTest {

    private static ShadowAlarmManager.ScheduledAlarm nextAlarm(Context context) {
        return Shadows.shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
    }

    @Test
    public void killAppWhileThisAppIsRecentKeepsItAndChecksAgainNextDay() {
        Context context = RuntimeEnvironment.getApplication();
        SettingsManager.getInstance().init(context);
        long before = System.currentTimeMillis();

        // as the alarm sends it: to the declared receiver by class
        context.sendBroadcast(new Intent(context, NewsAlarm.class).setAction("ru.vellavio.mailnews.BROADCAST_KILL_APP"));
        ShadowLooper.idleMainLooper();

        ShadowAlarmManager.ScheduledAlarm next = nextAlarm(context);
        assertTrue(next.getTriggerAtMs() >= before + AlarmManager.INTERVAL_DAY);
        assertEquals("ru.vellavio.mailnews.BROADCAST_KILL_APP",
                Shadows.shadowOf(next.operation).getSavedIntent().getAction());
    }

    /** The main screen's 30 s update alarm reloads the pager's page on screen and sets the next tick. */
    @Test
    public void updateAlarmOfTheMainScreenReloadsThePageOnScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SettingsManager.getInstance().init(app);
        PrefManager.INSTANCE.initData(app);
        DatabaseManager.getInstanceDatabaseManager().init(app);
        SupportActivityDelegate.setActivityClass(Article.class);
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class,
                new Intent().setComponent(new ComponentName(app, Main.class))).setup();
        ShadowLooper.idleMainLooper();
        RubricNewsFragment page = (RubricNewsFragment) UpdateManager.getCurrentFragment();
        NewsBloc news = new NewsBloc();
        news.setId(71);
        news.setRubricId(page.getRubricId());
        news.setTitle("Fresh news");
        DatabaseManager.getInstanceDatabaseManager().addNewsBloc(Collections.singletonList(news));

        ShadowAlarmManager.ScheduledAlarm tick = nextAlarm(app);
        assertEquals("ru.vellavio.mailnews.BROADCAST_UPDATE_FRAGMENT", Shadows.shadowOf(tick.operation).getSavedIntent().getAction());
        tick.operation.send();
        ShadowLooper.idleMainLooper();

        ListAdapter shown = page.refreshList.getRefreshableView().getAdapter();
        boolean found = false;
        for (int i = 0; i < shown.getCount(); i++) found |= "Fresh news".equals(String.valueOf(shown.getItem(i)));
        assertTrue(found);
        assertTrue(nextAlarm(app).getTriggerAtMs() > tick.getTriggerAtMs());
        controller.pause().stop().destroy();
    }
}
