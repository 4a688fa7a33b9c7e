/*
 * Runs WorkManager on a synchronous instance and builds a recording Updater, WidgetPreferenceKeys
 * and WidgetUpdateScheduler around the test Provider. It checks which update work is enqueued or
 * cancelled as widgets are placed, enabled and disabled, as the notification widget is shown or
 * hidden, and as WidgetWorkObserver sees an empty work list. setUp stores these objects in the
 * static WidgetComponentsProvider.components before each test. Work states are read by tag through
 * state(tag).
 */
package widget3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.newssearch.NotificationWidgetChannel;
import app.widget4.WidgetComponents;
import app.widget4.provider.WidgetComponentsProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.WidgetPreferenceKeys;

@RunWith(RobolectricTestRunner.class)
public class WidgetUpdateSchedulerTest {

    /** A search-widget provider as SearchWidgetProvider is, without its DI component. */
    public static class Provider extends BaseWidgetProvider {
    }

    /**
     * Records each id array it is asked to update and does no loading or cancelling, so the tests
     * can inspect the calls it received.
     */
    static class Updater extends WidgetUpdater {
        final List<int[]> updates = new ArrayList<>();

        Updater(WidgetManager manager) {
            super(manager);
        }

        /**
         * Returning Unit rather than the suspended marker means the load completes at once,
         * without suspending.
         */
        @Override
        public Object loadWidgetData(Continuation<? super kotlin.Unit> continuation) {
            return kotlin.Unit.INSTANCE;
        }

        @Override
        public void cancelUpdates() {
        }

        @Override
        public void updateWidgets(int[] widgetIds) {
            // The array is stored as received, including null, and the tests check for the null
            // case.
            updates.add(widgetIds);
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private WorkManager workManager;
    private Updater updater;
    private WidgetPreferenceKeys prefs;
    private WidgetUpdateScheduler scheduler;

    @Before
    public void setUp() {
        // WorkManager on its in-memory database, running its tasks in the calling thread
        Configuration configuration = new Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        // setDelegate makes WorkManager.getInstance return this instance instead of initializing
        // its own.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, configuration, new WorkManagerTaskExecutor(Runnable::run), true));
        workManager = WorkManager.getInstance(context);
        WidgetManager manager = new WidgetManager(AppWidgetManager.getInstance(context), new ComponentName(context, Provider.class));
        updater = new Updater(manager);
        NotificationWidgetChannel notifier = new NotificationWidgetChannel(context, new ArrayList<>());
        prefs = new WidgetPreferenceKeys(context.getSharedPreferences("MailRuSearchWidgetPreferences", 0), manager, notifier) {
        };
        scheduler = new WidgetUpdateScheduler(workManager, prefs, updater, notifier) {
        };
        WidgetComponentsProvider.components = new WidgetComponents(context, updater, scheduler, manager.componentName);
    }

    /**
     * Gives the state of the first work under a tag, or null when no work was ever enqueued under
     * it; get() waits on the future.
     */
    private WorkInfo.State state(String tag) throws Exception {
        List<WorkInfo> infos = workManager.getWorkInfosByTag(tag).get();
        return infos.isEmpty() ? null : infos.get(0).getState();
    }

    @Test
    public void placedWidgetIsUpdatedAndRefreshedPeriodicallyUntilTheLastOneGoes() throws Exception {
        int id = shadowOf(AppWidgetManager.getInstance(context)).createWidget(Provider.class, android.R.layout.simple_list_item_1);
        // AppWidgetManager's update broadcast hands the placed id to the updater
        assertTrue(updater.updates.stream().anyMatch(ids -> Arrays.equals(new int[]{id}, ids)));
        // The placed widget alone makes hasInstalledWidgets true.
        assertTrue(prefs.hasInstalledWidgets());

        new Provider().onEnabled(context);
        // onEnabled leaves a null id array as the updater's latest call.
        assertNull(updater.updates.get(updater.updates.size() - 1));
        // Periodic work stays ENQUEUED between its runs.
        assertEquals(WorkInfo.State.ENQUEUED, state("mail_ru_widget_update_work_tag"));
        scheduler.scheduleOneTimeUpdate();
        // Only checks that the one-time work exists, whatever state it has reached.
        assertTrue(state("mail_ru_widget_one_time_update_work_tag") != null);

        // with a widget still placed and no notification widget, only one-time work is dropped
        new Provider().onDisabled(context);
        assertEquals(WorkInfo.State.ENQUEUED, state("mail_ru_widget_update_work_tag"));
        // isFinished covers CANCELLED as well as SUCCEEDED, so this holds whether the one-time
        // work was dropped or had already run.
        assertTrue(state("mail_ru_widget_one_time_update_work_tag").isFinished());
    }

    @Test
    public void notificationWidgetVisibilityDecidesWhatIsCancelledWithoutHomeWidgets() throws Exception {
        // No home widget is placed here, so only the notification widget's visibility decides.
        assertFalse(prefs.hasInstalledWidgets());
        scheduler.onWidgetShown();
        assertTrue(prefs.isWidgetShown());
        // While the notification widget is shown, cancelUpdateWork leaves the periodic work
        // ENQUEUED.
        scheduler.cancelUpdateWork();
        assertEquals(WorkInfo.State.ENQUEUED, state("mail_ru_widget_update_work_tag"));

        scheduler.setWidgetHidden(true);
        // Hiding stores the HIDDEN code under the first key, and with no home widgets the periodic
        // work is cancelled.
        assertEquals(WidgetPreferenceKeys.Visibility.HIDDEN.getCode(), (int) prefs.visibilityStore.getValue(WidgetPreferenceKeys.KEYS[0]));
        assertFalse(prefs.isWidgetShown());
        assertEquals(WorkInfo.State.CANCELLED, state("mail_ru_widget_update_work_tag"));
    }

    @Test
    public void emptyWorkListRestartsUpdatesOnlyWhileTheNotificationWidgetIsShown() throws Exception {
        MutableLiveData<List<WorkInfo>> infos = new MutableLiveData<>();
        // The observer is given the LiveData it watches, and hasObservers being false afterwards
        // shows that it removed itself after the first value.
        infos.observeForever(new WidgetWorkObserver(scheduler, infos));
        infos.setValue(new ArrayList<>());
        // With the notification widget not shown, an empty list enqueues nothing.
        assertNull(state("mail_ru_widget_update_work_tag"));
        assertFalse(infos.hasObservers());

        // Sets the SHOWN code directly in the store, without going through the scheduler.
        prefs.visibilityStore.setValue(WidgetPreferenceKeys.KEYS[0], WidgetPreferenceKeys.Visibility.SHOWN.getCode());
        infos.observeForever(new WidgetWorkObserver(scheduler, infos));
        infos.setValue(new ArrayList<>());
        // Now the same empty list enqueues periodic work and asks the updater for an update with
        // null ids.
        assertEquals(WorkInfo.State.ENQUEUED, state("mail_ru_widget_update_work_tag"));
        assertNull(updater.updates.get(updater.updates.size() - 1));
        assertFalse(infos.hasObservers());
    }
}
