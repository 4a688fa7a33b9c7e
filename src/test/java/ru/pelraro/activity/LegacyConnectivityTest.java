/*
 * Checks that the base activity reloads the side bar's rubrics when a connectivity broadcast
 * reports that the network is back. A dispatcher answers only rubric requests: it counts each one
 * and returns 503 or a single rubric, depending on an online flag the test flips. Setup stores the
 * server's URL as the api_url preference and empties the rubric cache. The test opens the main
 * activity while offline and sends a no-connectivity broadcast, expecting no new request. It then
 * goes online, sends a plain connectivity broadcast and waits for the cache to fill.
 */
package ru.pelraro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.pelraro.contentapps.engine.activity.MainBlocksActivity;
import ru.pelraro.mailnews.arch.modules.RubricProviders;
import ru.vellavio.mailnews.MailApp;

/** The base activity's connectivity receiver: a network that comes back reloads the side bar's rubrics that failed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailApp.class)
public class LegacyConnectivityTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    /**
     * Set on the test thread and read on the server's dispatch thread, hence atomic.
     */
    private final AtomicBoolean online = new AtomicBoolean();
    private final AtomicInteger rubricCalls = new AtomicInteger();

    @Before
    public void start() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any other path gets 404 and is not counted, so the counter measures rubric loads
                // only.
                if (!request.getPath().startsWith("/getRubrics")) return new MockResponse().setResponseCode(404);
                rubricCalls.incrementAndGet();
                return online.get() ? new MockResponse().setBody("{\"result\":[{\"id\":7,\"parent_id\":0,\"name\":\"Politics\",\"number\":1}]}")
                        : new MockResponse().setResponseCode(503);
            }
        });
        server.start();
        // commit writes synchronously, so the preference is in place before any activity reads the
        // API address.
        app.getSharedPreferences("ru.pelraro.mailnews.settings", Context.MODE_PRIVATE).edit()
                .putString("api_url", server.url("/").toString()).commit();
        // The final wait detects the load by this cache changing from null to a list.
        RubricProviders.provideRubricCache().set(null);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /**
     * Unlike the helpers in the other tests, this one does not assert at the end; callers check
     * the outcome themselves.
     */
    private void idleUntil(java.util.function.BooleanSupplier done) throws Exception {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !done.getAsBoolean();) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void aNetworkThatComesBackReloadsTheRubrics() throws Exception {
        Robolectric.buildActivity(MainBlocksActivity.class, new Intent(app, MainBlocksActivity.class)).setup();
        idleUntil(() -> rubricCalls.get() > 0);
        int failed = rubricCalls.get();
        assertTrue(failed > 0);

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        shadowOf(Looper.getMainLooper()).idle();
        // Gives a reload that should not happen time to reach the server before the count is
        // compared.
        Thread.sleep(200);
        assertEquals(failed, rubricCalls.get()); // still offline: nothing asked

        online.set(true);
        // Without EXTRA_NO_CONNECTIVITY the extra reads as false, so this broadcast reports a
        // connection.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleUntil(() -> RubricProviders.provideRubricCache().get() != null);
        assertEquals("Politics", RubricProviders.provideRubricCache().get().get(0).getName());
    }
}
