/*
 * Tests the widget's WorkManager jobs under StartRunner by sending system broadcasts to the app
 * and running the jobs they enqueue. It also provides the enqueued and run helpers that
 * NewsPushTest uses. enqueued lists a worker class's jobs still in the ENQUEUED state. run
 * executes one job's worker directly with its stored input and does not update the job's state in
 * WorkManager. The tests read settings from Koin, change them, broadcast, then check which jobs
 * appear and what running them leaves behind.
 */
package ru.pelraro.mailnews.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkQuery;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import app.news.widget.WidgetSettings;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.rubrics.datasource.CacheFactory;
import app.core4.SdkInitializer;
import dicontext.GlobalInjection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import ru.pelraro.mailnews.widget.searchwidget.AlvoTecUpdateWorker;
import ru.pelraro.mailnews.widget.searchwidget.MigrationWorker;
import start.StartRunner;

/** The notification widget's work: NewsUpdateReceiver's boot and update broadcasts and the jobs they enqueue. */
@RunWith(StartRunner.class)
public class NewsWorkTest {

    @After
    public void stop() throws Exception {
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false; // the sign-in SDK's start flag: the next test starts NewsApp again
    }

    /** The enqueued jobs of a worker class (WorkManager tags each with its class name). */
    public static List<WorkInfo> enqueued(Class<?> worker) throws Exception {
        // Filters by the worker's class-name tag and the ENQUEUED state; get() blocks until the
        // query's future completes.
        return WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfos(WorkQuery.Builder.fromTags(Collections.singletonList(worker.getName()))
                        .addStates(Collections.singletonList(WorkInfo.State.ENQUEUED)).build()).get();
    }

    /** Runs an enqueued job as WorkManager would run it: its worker class with its input. */
    public static ListenableWorker.Result run(WorkInfo job) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(app);
        // One single-thread executor serves the WorkSpec read and also the worker's background and
        // task execution.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The stored WorkSpec supplies the input data and the worker class name. The read is
        // submitted to the executor and waited for.
        WorkSpec spec = executor.submit(() -> workManager.getWorkDatabase().workSpecDao().getWorkSpec(job.getId().toString())).get();
        // Uses the job's own id, stored input and tags, empty runtime extras, and no progress or
        // foreground updater.
        WorkerParameters params = new WorkerParameters(job.getId(), spec.input, job.getTags(),
                new WorkerParameters.RuntimeExtras(), 0, 0, executor, new WorkManagerTaskExecutor(executor),
                WorkerFactory.getDefaultWorkerFactory(), null, null);
        // The default factory creates the worker from its stored class name. The job's state in
        // WorkManager is left untouched, so it still counts as enqueued afterwards.
        ListenableWorker worker = WorkerFactory.getDefaultWorkerFactory().createWorkerWithDefaultFallback(app, spec.workerClassName, params);
        // Waits up to 20 seconds for the worker's result future.
        return worker.startWork().get(20, TimeUnit.SECONDS);
    }

    /**
     * The intent is limited to this package so only the app's own receivers get it. The looper is
     * then drained, so they have run when the method returns.
     */
    private static void broadcast(String action) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bootReschedulesTheShownNotificationWidgetWhoseUpdateLogsItsShow() throws Exception {
        // the app's FirebaseTracker (its Koin tracker list) hands each event to FirebaseAnalytics' core
        List<Bundle> logged = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).a.events;
        // Only events logged after this point are checked, so anything logged earlier is skipped.
        int before = logged.size();
        WidgetSettings settings = KoinJavaComponent.get(WidgetSettings.class);
        // Marks the notification search widget as shown before the boot broadcast.
        settings.searchWidgetShown.setValue(WidgetSettings.properties[0], true);

        broadcast(Intent.ACTION_BOOT_COMPLETED);

        // The boot broadcast must enqueue exactly one update job.
        List<WorkInfo> update = enqueued(AlvoTecUpdateWorker.class);
        assertEquals(1, update.size());
        assertEquals(ListenableWorker.Result.success(), run(update.get(0)));
        // the worker runs the interactor's widget update (UpdateWidgetAction), which logs the shown widget
        List<String> events = new ArrayList<>();
        // Each new event becomes a line of the form "name key=value ...". Params that aren't
        // strings read as null, and an event without params gives just its name.
        for (Bundle event : logged.subList(before, logged.size())) {
            Bundle params = event.getBundle("params");
            StringBuilder line = new StringBuilder(event.getString("name"));
            for (String key : params == null ? Collections.<String>emptySet() : params.keySet()) {
                line.append(' ').append(key).append('=').append(params.getString(key));
            }
            events.add(line.toString());
        }
        assertTrue(events.toString(), events.stream().anyMatch(e -> e.contains("notification_search_widget")));
    }

    @Test
    public void onlyAnUpdateFromAnOldVersionRunsTheWidgetMigration() throws Exception {
        CacheFactory preferences = KoinJavaComponent.get(CacheFactory.class);
        WidgetSettings settings = KoinJavaComponent.get(WidgetSettings.class);

        // A saved version code of 11362 doesn't count as old, so a package replace enqueues no
        // migration.
        preferences.savedVersionCode.setValue(CacheFactory.$$delegatedProperties[6], 11362);
        broadcast(Intent.ACTION_MY_PACKAGE_REPLACED);
        assertEquals(0, enqueued(MigrationWorker.class).size());

        // A saved code of 11000 makes the same broadcast enqueue one migration job.
        preferences.savedVersionCode.setValue(CacheFactory.$$delegatedProperties[6], 11000);
        broadcast(Intent.ACTION_MY_PACKAGE_REPLACED);
        List<WorkInfo> migration = enqueued(MigrationWorker.class);
        assertEquals(1, migration.size());
        assertEquals(ListenableWorker.Result.success(), run(migration.get(0)));
        // After the migration, both widget keys are present in the widget preferences.
        assertTrue(settings.prefs.contains("show_news_notif_widget_key") && settings.prefs.contains("show_news_notif_currencies_key"));
    }
}
