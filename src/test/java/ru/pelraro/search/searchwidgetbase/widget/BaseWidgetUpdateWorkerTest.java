/*
 * Runs BaseWidgetUpdateWorker the way WorkManager's default factory would, against a hand-written
 * updater, and checks the Result the worker returns for a normal load and for a throwing one. The
 * updater reaches the worker only through the static WidgetComponentsProvider.components field.
 * That field must be set before runWorker is called. Counting loads on the updater proves that
 * each run calls loadWidgetData exactly once.
 */
package ru.pelraro.search.searchwidgetbase.widget;

import static org.junit.Assert.assertEquals;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.widget4.WidgetComponents;
import app.widget4.provider.WidgetComponentsProvider;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import widget3.WidgetManager;
import widget3.WidgetUpdater;

@RunWith(RobolectricTestRunner.class)
public class BaseWidgetUpdateWorkerTest {

    /** The widget's data loader (WidgetUpdateHelper is not in the build): counts loads, fails when told. */
    static class Updater extends WidgetUpdater {
        /**
         * Number of loadWidgetData calls so far. The test reads it after each run.
         */
        int loads;
        /**
         * When true, the next load throws instead of returning.
         */
        boolean fail;

        Updater(WidgetManager manager) {
            super(manager);
        }

        /**
         * The call is counted before fail is checked, so a failing load still raises the count.
         * Returning Unit.INSTANCE means the suspend call completes at once without suspending.
         */
        @Override
        public Object loadWidgetData(Continuation<? super kotlin.Unit> continuation) {
            loads++;
            if (fail) {
                throw new IllegalStateException("no network");
            }
            return kotlin.Unit.INSTANCE;
        }

        /**
         * Left empty because these tests only observe loads.
         */
        @Override
        public void cancelUpdates() {
        }

        @Override
        public void updateWidgets(int[] widgetIds) {
        }
    }

    /** The worker as WorkManager creates and starts it for the update request WidgetUpdateScheduler enqueues. */
    public static ListenableWorker.Result runWorker(Context context) throws Exception {
        // Uses a random id, empty input, one tag, run attempt 1, generation 0 and executors that
        // run each task on the calling thread. The progress and foreground updaters are null.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.singletonList("mail_ru_widget_update_work_tag"),
                new WorkerParameters.RuntimeExtras(), 1, 0, Runnable::run, new WorkManagerTaskExecutor(Runnable::run),
                WorkerFactory.getDefaultWorkerFactory(), null, null);
        // The default factory creates the class by name through reflection, as WorkManager does
        // for the queued request.
        ListenableWorker worker = WorkerFactory.getDefaultWorkerFactory()
                .createWorkerWithDefaultFallback(context, BaseWidgetUpdateWorker.class.getName(), params);
        // Waits at most ten seconds for the worker's future. A worker that never completes fails
        // the test with a TimeoutException.
        return worker.startWork().get(10, TimeUnit.SECONDS);
    }

    @Test
    public void workLoadsTheWidgetDataAndEndsWithoutRetryWhenTheLoadFails() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ComponentName component = new ComponentName(context, "ru.pelraro.search.searchwidget.widget.SearchWidgetProvider");
        Updater updater = new Updater(new WidgetManager(AppWidgetManager.getInstance(context), component));
        // The worker picks up this updater from the static field, so it is set before the first
        // runWorker.
        WidgetComponentsProvider.components = new WidgetComponents(context, updater, null, component);

        // A load that returns normally ends in success.
        assertEquals(ListenableWorker.Result.success(), runWorker(context));
        assertEquals(1, updater.loads);

        updater.fail = true;
        // A thrown load ends in failure rather than retry. The count still reaches 2 because loads
        // is incremented before the throw.
        assertEquals(ListenableWorker.Result.failure(), runWorker(context));
        assertEquals(2, updater.loads);
    }
}
