/*
 * Tests MailnewsActivitiesService through the local broadcasts it sends. startService registers a
 * local receiver for the given actions, which records each action into seen, and only then creates
 * the service, so the receiver is in place before the service can broadcast. One test binds the
 * service through ChunksLoader and serves a dump from MockWebServer, then checks the request path,
 * the broadcast sequence and the loader's progress steps. The other triggers a loading error and
 * waits for ConnectionState to report no connection.
 */
package ru.pelraro.contentapps.engine.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import ru.pelraro.contentapps.engine.loaders.ChunksLoader;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.utils.ConnectionState;
import ru.pelraro.mailnews.arch.settings.SettingsProvider;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;

@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class MailnewsActivitiesServiceTest {

    /**
     * JUnit makes a new instance for each test, so every test starts with an empty list. Actions
     * are kept in arrival order.
     */
    private final List<String> seen = new CopyOnWriteArrayList<>();

    /**
     * With no actions the filter matches nothing, so a call without arguments only creates the
     * service.
     */
    private MailnewsActivitiesService startService(String... actions) {
        Context context = RuntimeEnvironment.getApplication();
        IntentFilter filter = new IntentFilter();
        for (String action : actions) filter.addAction(action);
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                seen.add(intent.getAction());
            }
        }, filter);
        return Robolectric.buildService(MailnewsActivitiesService.class).create().get();
    }

    /**
     * Returns once count actions are recorded, once 20 seconds of wall-clock time pass, or on
     * interrupt. It never fails on timeout; the assertions that follow catch a shortfall.
     */
    private void await(int count) {
        long end = System.currentTimeMillis() + 20000; // Robolectric's SystemClock stands still while idling
        // Each round idles the main looper to deliver queued broadcasts, then sleeps 20 ms so
        // background loading can advance.
        while (seen.size() < count && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { return; }
        }
    }

    /** The side bar's "load all" (ChunksLoader) binds the declared service, which loads the served dump. */
    @Test
    public void loadAllBindsTheServiceThatLoadsTheServedDump() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MockWebServer server = new MockWebServer();
        // The single queued response is a dump with empty lists and one root rubric page with
        // rubric id 7.
        server.enqueue(new MockResponse().setBody("{\"main_page\":{\"categories_main\":[],\"hot_news\":[]},\"news\":[],"
                + "\"root_rubric_pages\":[{\"rubric_id\":7,\"rubric_data\":{\"hot_news\":[],\"news\":[]}}]}"));
        server.start();
        try {
            // Points the API at the mock server through the settings store before SettingsManager
            // is initialised from the app.
            new SettingsProvider(app).setApiUrl(server.url("/").toString());
            SettingsManager.getInstance().init(app);
            MailnewsActivitiesService service = startService("ru.pelraro.mailnews.actions.LOAD_DUMP",
                    "ru.pelraro.mailnews.actions.LOAD_DUMP_FINISH", "ru.pelraro.mailnews.actions.LOAD_DUMP_FINISH_ERROR");
            // Android hands the binder the declared service returns to the one that binds it
            ComponentName name = new ComponentName(app, MailnewsActivitiesService.class);
            app.getPackageManager().getServiceInfo(name, 0);
            // Robolectric hands this binder to any bindService call for the component name, so
            // ChunksLoader reaches the service instance already created above.
            Shadows.shadowOf(app).setComponentNameAndServiceForBindService(name, service.onBind(new Intent()));
            List<Integer> progress = new CopyOnWriteArrayList<>();
            // The callback records each progress step. The expected steps are 0 and then 100.
            ChunksLoader loader = new ChunksLoader((step, o) -> progress.add(step));

            loader.loadChunks();
            await(2);
            // The two broadcasts can arrive before the loader has reported both progress steps, so
            // this waits separately, up to 500 rounds of 20 ms.
            for (int i = 0; i < 500 && progress.size() < 2; i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }

            // takeRequest waits up to 10 seconds. The path "/getDump" shows the request was built
            // from the configured root.
            assertEquals("/getDump", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS).getPath());
            // LOAD_DUMP_FINISH_ERROR is registered as well, so its absence from seen shows the
            // load did not end in error.
            assertEquals(List.of("ru.pelraro.mailnews.actions.LOAD_DUMP", "ru.pelraro.mailnews.actions.LOAD_DUMP_FINISH"), seen);
            assertEquals(List.of(0, 100), progress);
            assertTrue(loader.success);
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void loadingErrorMarksConnectionLostWhenCheckFails() {
        startService();
        MailnewsActivitiesService.sendErrorWhenLoading(RuntimeEnvironment.getApplication());
        long end = System.currentTimeMillis() + 20000;
        // Polls until the connection state turns false or 20 seconds pass. The assertion after the
        // loop fails if the timeout was reached.
        while (ConnectionState.getInstance().isConnected() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { return; }
        }
        assertFalse(ConnectionState.getInstance().isConnected());
    }
}
