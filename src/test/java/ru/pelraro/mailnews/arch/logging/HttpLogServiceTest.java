/*
 * Drives the HTTP log service directly through onHandleIntent with cache, send and forced-send
 * intents, checking the cache file at files/log/logCache.log after each step. The first test
 * starts by clicking the settings item with HTTP logging on, to confirm it starts a resolvable
 * forced-send intent carrying the log base URL resource. It then caches records, shows that a
 * plain send leaves a small cache alone, and shows that a forced send posts the records over HTTPS
 * to a mock server and deletes the file. The second test shows that a forced send to a closed port
 * keeps the cache.
 */
package ru.pelraro.mailnews.arch.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import fastlogin.FastLoginSilentSignInTest;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import app.base.common.core.ViewIds;
import ru.pelraro.contentapps.engine.activity.MailNewsSettingsGeneral;
import ru.pelraro.mailnews.MailApp;
import ru.pelraro.mailnews.arch.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = MailApp.class)
public class HttpLogServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a cache intent; each non-empty message becomes one line of the cache file.
     */
    private static Intent cache(String message) {
        return new Intent("ru.pelraro.mailnews.actions.CACHE_LOG_RECORD")
                .putExtra("ru.pelraro.mailnews.extra.LOG_MESSAGE", message);
    }

    @Test
    public void recordsAreCachedThenForceSentAndDropped() throws Exception {
        // the settings' "send HTTP log" item, shown while HTTP logging is on, starts the forced send
        app.getSharedPreferences("ru.pelraro.mailnews.settings", 0).edit().putBoolean("http_log_enabled", true).commit();
        MailNewsSettingsGeneral settings = Robolectric.buildActivity(MailNewsSettingsGeneral.class).setup().get();
        settings.findViewById(ViewIds.send_http_log).performClick();
        Intent started = shadowOf(app).getNextStartedService();
        // resolveService returns null when no declared service matches the intent, so this checks
        // that the clicked item's intent can actually start a service.
        assertNotNull(app.getPackageManager().resolveService(started, 0));
        assertEquals("ru.pelraro.mailnews.actions.FORCE_SEND_LOG_RECORDS", started.getAction());
        assertEquals(app.getString(R.string.log_base_url), started.getStringExtra("ru.pelraro.mailnews.extra.BASE_URL"));

        HttpLogService service = Robolectric.buildIntentService(HttpLogService.class).create().get();
        service.onHandleIntent(cache("first"));
        // The empty message writes nothing, which is why the file below holds "first\nsecond\n"
        // with no blank line.
        service.onHandleIntent(cache(""));
        service.onHandleIntent(cache("second"));
        File log = new File(new File(app.getFilesDir(), "log"), "logCache.log");
        assertEquals("first\nsecond\n", new String(Files.readAllBytes(log.toPath()), "UTF-8"));

        MockWebServer server = new MockWebServer();
        // The server speaks TLS using the sign-in test helper's localhost certificate; false means
        // it asks for no client certificate.
        server.useHttps(FastLoginSilentSignInTest.localhostTls(), false);
        server.enqueue(new MockResponse());
        server.start();
        try {
            // a plain send waits until the cache fills a whole 64K buffer
            String url = server.url("/log").toString();
            service.onHandleIntent(new Intent("ru.pelraro.mailnews.actions.SEND_LOG_RECORDS")
                    .putExtra("ru.pelraro.mailnews.extra.BASE_URL", url));
            // Three short records stay far below 64K, so the plain send leaves the cache file in
            // place.
            assertTrue(log.exists());

            // a forced send posts whatever there is and drops the cache
            service.onHandleIntent(new Intent("ru.pelraro.mailnews.actions.FORCE_SEND_LOG_RECORDS")
                    .putExtra("ru.pelraro.mailnews.extra.BASE_URL", url));
            assertFalse(log.exists());
            RecordedRequest posted = server.takeRequest(10, TimeUnit.SECONDS);
            assertEquals("POST /log", posted.getMethod() + " " + posted.getPath());
            // The body is JSON, so the newlines arrive escaped as \n, and the records follow an
            // underscore just before the closing quote and brace.
            assertTrue(posted.getBody().readUtf8().endsWith("_first\\nsecond\\n\"}"));
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void aForcedSendTheLogServerDoesNotTakeKeepsTheRecords() throws Exception {
        HttpLogService service = Robolectric.buildIntentService(HttpLogService.class).create().get();
        service.onHandleIntent(cache("kept"));
        // no log server listens there
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        closed.close();
        service.onHandleIntent(new Intent("ru.pelraro.mailnews.actions.FORCE_SEND_LOG_RECORDS")
                .putExtra("ru.pelraro.mailnews.extra.BASE_URL", "https://localhost:" + closed.getLocalPort() + "/log"));
        File log = new File(new File(app.getFilesDir(), "log"), "logCache.log");
        // The failed post leaves the cache file's content exactly as it was.
        assertEquals("kept\n", new String(Files.readAllBytes(log.toPath()), "UTF-8"));
    }
}
