/*
 * Tests FirebasePerformanceWorker, a bound service that starts and stops Firebase performance
 * traces by name on a handler of its own. The test reads the private handler and traces map by
 * reflection, so it can drain that handler's looper after each call and see which traces run. One
 * test drives the worker directly through its LocalBinder. The other binds it under MailApp and
 * checks that launching SplashActivity starts the Counter_AppLaunch trace.
 */
package ru.pelraro.mailnews.arch.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.perf.metrics.Trace;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Map;

import ru.pelraro.mailnews.MailApp;
import ru.pelraro.mailnews.arch.ui.activities.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class FirebasePerformanceWorkerTest {

    /**
     * Reads a private field of FirebasePerformanceWorker by name; a renamed field makes
     * getDeclaredField throw NoSuchFieldException.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = FirebasePerformanceWorker.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void boundWorkerStartsAndStopsTracesByName() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, FirebasePerformanceWorker.class);
        // The service must be declared in the manifest, otherwise resolveService returns null and
        // this check fails.
        assertTrue(context.getPackageManager().resolveService(intent, 0) != null);

        ServiceController<FirebasePerformanceWorker> controller = Robolectric.buildService(FirebasePerformanceWorker.class, intent).create();
        // The LocalBinder hands back the service instance itself, as the next line checks.
        FirebasePerformanceWorker worker = ((FirebasePerformanceWorker.LocalBinder) controller.get().onBind(intent)).getService();
        assertSame(controller.get(), worker);
        Handler handler = (Handler) field(worker, "handler");
        Map<String, Trace> traces = (Map<String, Trace>) field(worker, "traces");

        worker.startTrace("Counter_AppLaunch");
        // Trace calls are posted to the worker's handler, so its looper is drained before the map
        // is read.
        shadowOf(handler.getLooper()).idle();
        Trace first = traces.get("Counter_AppLaunch");
        assertTrue(first.isRunning());

        // a second start of a running name keeps the first trace
        worker.startTrace("Counter_AppLaunch");
        // Stopping a name that was never started leaves the map as it was, as the size of 2 below
        // shows.
        worker.stopTrace("unknown");
        worker.startTrace("Feed");
        shadowOf(handler.getLooper()).idle();
        assertSame(first, traces.get("Counter_AppLaunch"));
        // Two entries remain: Counter_AppLaunch, present once despite the double start, and Feed.
        assertEquals(2, traces.size());

        worker.stopTrace("Counter_AppLaunch");
        shadowOf(handler.getLooper()).idle();
        assertFalse(first.isRunning());
        // A stopped trace is also taken out of the map, not just stopped.
        assertFalse(traces.containsKey("Counter_AppLaunch"));

        // destroying the service stops whatever still runs
        Trace feed = traces.get("Feed");
        // destroy runs the service's onDestroy, which must stop the Feed trace that is still
        // running and empty the map.
        controller.destroy();
        handler.getLooper().getThread().join(5000); // the stop ends the worker's thread
        assertFalse(feed.isRunning());
        assertTrue(traces.isEmpty());
    }

    @SuppressWarnings("unchecked")
    @Test
    @Config(application = MailApp.class)
    public void theSplashStartsTheLaunchTraceInTheBoundWorker() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // An api_url pointing at a local address is stored before the splash starts; commit writes
        // synchronously, so the value is in place before the activity is built.
        app.getSharedPreferences("ru.pelraro.mailnews.settings", Context.MODE_PRIVATE).edit()
                .putString("api_url", "http://127.0.0.1:9/news/v1/").commit();
        Intent intent = new Intent(app, FirebasePerformanceWorker.class);
        // The service is created by hand and not through bindService, so its binder is wired to
        // the component name below.
        FirebasePerformanceWorker worker = Robolectric.buildService(FirebasePerformanceWorker.class, intent).create().get();
        // as Android does, whoever binds the worker gets its binder
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FirebasePerformanceWorker.class), worker.onBind(intent));
        Handler handler = (Handler) field(worker, "handler");
        Map<String, Trace> traces = (Map<String, Trace>) field(worker, "traces");

        Robolectric.buildActivity(SplashActivity.class).setup();
        // Polls up to 500 rounds of about 20 ms (about 10 s) until a trace appears, draining both
        // the main looper and the worker's looper each round, because binding is handled on the
        // main looper and the trace starts on the worker's.
        for (int i = 0; i < 500 && traces.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(handler.getLooper()).idle();
            Thread.sleep(20);
        }
        // If no trace started within the polling window, get returns null and this line throws
        // NullPointerException.
        assertTrue(traces.get("Counter_AppLaunch").isRunning());
    }
}
