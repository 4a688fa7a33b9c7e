/*
 * Checks NewsAlarm broadcasts. A kill-app broadcast schedules another kill-app alarm at least a
 * day ahead. The main screen's update alarm, once fired, makes the visible main page reload its
 * news and schedules a later tick. The second test serves the news API from a MockWebServer by
 * swapping URLManager.apiRoot, resets process-wide state left by earlier tests, opens Main, brings
 * the main rubric onto the pager, changes the served title and fires the pending alarm. The
 * helpers nextAlarm, shows and await give the next scheduled alarm, search recursively for visible
 * text, and poll for up to 10 s while idling the main looper.
 */
package ru.pelraro.contentapps.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.function.BooleanSupplier;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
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
import ru.pelraro.activity.Main;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;
import ru.vellavio.mailnews.utils.URLManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class NewsAlarmTest {

    /**
     * The tests take the shadow's next scheduled alarm to be the one the code under test has just
     * set.
     */
    private static ShadowAlarmManager.ScheduledAlarm nextAlarm(Context context) {
        return Shadows.shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
    }

    @Test
    public void killAppWhileThisAppIsRecentKeepsItAndChecksAgainNextDay() {
        Context context = RuntimeEnvironment.getApplication();
        SettingsManager.getInstance().init(context);
        // Taken before the broadcast, so a trigger at or after before plus one day shows that the
        // new alarm is at least a full day away.
        long before = System.currentTimeMillis();

        // as the alarm sends it: to the declared receiver by class
        context.sendBroadcast(new Intent(context, NewsAlarm.class).setAction("ru.vellavio.mailnews.BROADCAST_KILL_APP"));
        ShadowLooper.idleMainLooper();

        ShadowAlarmManager.ScheduledAlarm next = nextAlarm(context);
        assertTrue(next.getTriggerAtMs() >= before + AlarmManager.INTERVAL_DAY);
        assertEquals("ru.vellavio.mailnews.BROADCAST_KILL_APP",
                Shadows.shadowOf(next.operation).getSavedIntent().getAction());
    }

    private static boolean shows(View view, String text) {
        // Only views that are shown and hold exactly this text count, so text in a hidden view
        // does not pass.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return true;
        // Searches child views depth-first and stops at the first match.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static void await(BooleanSupplier done) throws Exception {
        // Polls every 25 ms for up to 10 s, idling the main looper each round so that posted
        // callbacks and loaded results reach the views.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !done.getAsBoolean();) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // Checking once more makes a timeout fail the test here.
        assertTrue(done.getAsBoolean());
    }

    /** The main screen's 30 s update alarm has the page on screen load its news again, and sets the next tick. */
    @Test
    @Config(application = ru.vellavio.mailnews.MailApp.class) // the main screen's generation
    public void updateAlarmOfTheMainScreenReloadsThePageOnScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A one-element array lets the test change the served title after the dispatcher has been
        // created.
        String[] served = {"Old news"};
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Paths other than getMainPage get 404; the main page answer holds one promoted
                // item titled served[0], and its other lists are empty.
                return !request.getPath().startsWith("/news/v1/getMainPage") ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setBody("{\"promouted\":[{\"id\":1,\"date\":1700000000,\"image\":\"\",\"title\":\"" + served[0]
                                + "\",\"textPreview\":\"\"}],\"hot_news\":[],\"galleries\":[],\"categories_main\":[]}");
            }
        });
        server.start();
        // apiRoot is a static field, so the finally block resets it whether the test passes or
        // fails.
        URLManager.apiRoot = "http://localhost:" + server.getPort();
        try {
            // an earlier test's failed load leaves the process-wide checker saying "unreachable"
            java.lang.reflect.Field reachable = NetworkReachableChecker.class.getDeclaredField("lastState");
            reachable.setAccessible(true);
            // Reflection sets the private field to true, so the checker treats the network as
            // reachable again.
            reachable.set(NetworkReachableChecker.INSTANCE, true);
            Main.setRubricsChanged();
            ru.pelraro.contentapps.engine.adapter.RubricList.instance = null; // an earlier test's rubrics (its pages) go, as Main's own reset does
            ActivityController<Main> controller = Robolectric.buildActivity(Main.class,
                    new Intent().setComponent(new ComponentName(app, Main.class))).setup();
            await(() -> shows(controller.get().contentPager, "Old news")); // the main page ("Картина дня")
            // the user brings the main page (rubric -1) on screen: the pager opens on its first page, the feed
            ru.pelraro.mailnews.SortedRubrics pages = ((ru.pelraro.mailnews.adapters.MainPagerAdapter) controller.get().contentPager.getAdapter()).getRubrics();
            // Looks through the visible rubrics for id -1 and moves the pager, without animation,
            // to that rubric's position as converted by toVirtualPosition.
            for (int i = 0; i < pages.getVisibleRubricCount(); i++) {
                if (pages.getVisibleRubric(i).getId() == -1L) controller.get().contentPager.setCurrentItem(controller.get().contentPager.toVirtualPosition(i), false);
            }
            ShadowLooper.idleMainLooper();
            // The title changes only after the first load, so "Fresh news" can appear on screen
            // only through a reload.
            served[0] = "Fresh news";

            ShadowAlarmManager.ScheduledAlarm tick = nextAlarm(app);
            assertEquals("ru.vellavio.mailnews.BROADCAST_UPDATE_FRAGMENT", Shadows.shadowOf(tick.operation).getSavedIntent().getAction());
            // Sending the PendingIntent stands in for the alarm firing.
            tick.operation.send();
            await(() -> shows(controller.get().contentPager, "Fresh news"));
            // A later trigger time shows that handling the tick scheduled the next one.
            assertTrue(nextAlarm(app).getTriggerAtMs() > tick.getTriggerAtMs());
            // The activity is torn down before the finally block resets the API root and shuts the
            // server down.
            controller.pause().stop().destroy();
        } finally {
            URLManager.apiRoot = "http://localhost:8080";
            server.shutdown();
        }
    }
}
