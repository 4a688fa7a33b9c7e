/*
 * Drives SendLogsService with the intents LogFileManager builds. setUp points logging at a
 * temporary directory and records one event. Each send then posts the logs to a MockWebServer, and
 * the test checks the toast text. The service is created by Robolectric and given commands through
 * handleCommand directly, and the main looper is idled so work posted to it runs before asserting.
 * A 500 reply leaves the batch in a waiting file, which the next send uploads and removes.
 */
package ru.pelraro.util.log.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class SendLogsServiceTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Each test enqueues the reply it needs before send. takeRequest then returns what the service
     * posted.
     */
    private final MockWebServer server = new MockWebServer();
    private Application app;
    private SendLogsService service;
    private File logsDir;

    /**
     * Adds one fixed query parameter, so the request path can be compared exactly.
     */
    static class Device extends SendLogsService.LogDeviceInfo {
        @Override
        public void appendTo(Uri.Builder b) {
            b.appendQueryParameter("device", "robolectric");
        }
    }

    @Before
    public void setUp() throws Exception {
        server.start();
        app = RuntimeEnvironment.getApplication();
        // declared in the manifest
        app.getPackageManager().getServiceInfo(new ComponentName(app, SendLogsService.class), 0);
        service = Robolectric.buildService(SendLogsService.class).create().get();
        String appDir = tmp.getRoot().getPath();
        // The directory is set before anything is logged. Logs then live under appDir/logs, and
        // the fallback path is the third argument.
        service.handleCommand(LogFileManager.getInstance().createSetDirectoryIntent(app, appDir, appDir + "/fallback"));
        logsDir = new File(appDir, "logs");
        // The one event every test expects to find in the uploaded body.
        LogFileManager.getInstance().log(new Event("article_opened"));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void send() {
        // The two strings become the toast texts shown after a successful or failed upload.
        service.handleCommand(LogFileManager.getInstance().createSendLogsIntent(app, new Device(),
                server.url("/logs").toString(), "sent", "not sent"));
        // Runs tasks posted to the main looper, such as the result toast, before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loggedEventsArePostedWithTheDeviceInfo() throws Exception {
        server.enqueue(new MockResponse());
        send();

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        // The device parameter is appended to the send URL, so the path is /logs plus that query.
        assertEquals("/logs?device=robolectric", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("\"event\":\"article_opened\""));
        assertEquals(1, server.getRequestCount());
        assertEquals("sent", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedUploadIsKeptAndSentFirstNextTime() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        send();
        assertEquals("not sent", ShadowToast.getTextOfLatestToast());
        File waiting = new File(logsDir, "waiting_file");
        String kept = new String(Files.readAllBytes(waiting.toPath()), StandardCharsets.UTF_8);
        assertTrue(kept.contains("article_opened"));
        // Removes the failed request from the recorded queue, so the next takeRequest returns the
        // retry.
        server.takeRequest();

        server.enqueue(new MockResponse());
        send();
        assertTrue(server.takeRequest().getBody().readUtf8().contains("article_opened"));
        assertEquals(2, server.getRequestCount());
        // After a successful upload the waiting file is gone. The count of 2 shows the retry made
        // exactly one new request.
        assertFalse(waiting.exists());
        assertEquals("sent", ShadowToast.getTextOfLatestToast());
    }
}
