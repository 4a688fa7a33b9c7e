/*
 * Checks the push-token chain across three services. A token refresh in the instance-ID listener
 * starts the GCM registration service. When the registration service handles an intent here and
 * gets no token, the stored token stays empty, so checkRegistration starts the service again. The
 * Firebase messaging service stores a new token in DisplaySettings and posts it to the news
 * server. Started services are read from Robolectric's shadow application queue. The server call
 * is caught by an OkHttp MockWebServer, whose port becomes the shared static ServerConfig.API_ROOT
 * for the length of one test.
 */
package ru.pelraro.contentapps.engine.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import ru.pelraro.contentapps.engine.managers.ServerConfig;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.mailnews.arch.deprecated.DisplaySettings;

@RunWith(RobolectricTestRunner.class)
@Config(application = ru.pelraro.mailnews.MailApp.class)
public class PushTokenServicesTest {

    @Test
    public void tokenRefreshStartsRegistration() {
        // onTokenRefresh is called directly on the created service instance, so no real token
        // source is involved.
        Robolectric.buildService(MailnewsInstanceIDListenerService.class).create().get().onTokenRefresh();

        // getNextStartedService takes the oldest intent passed to startService since the queue was
        // last read; it would be null if nothing was started.
        Intent started = Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MailnewsGcmRegistrationService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void registrationWithoutPushServiceStoresNoTokenAndIsAskedAgain() {
        Application app = RuntimeEnvironment.getApplication();
        SettingsManager.getInstance().init(app); // as MailApp.onCreate does (through AppPreferences.init)
        // onHandleIntent runs synchronously on the test thread here, so the stored token can be
        // checked right after it.
        Robolectric.buildService(MailnewsGcmRegistrationService.class).create().get().onHandleIntent(new Intent());
        assertTrue(TextUtils.isEmpty(DisplaySettings.getInstance().getPushToken()));

        // The empty token left above is what makes checkRegistration start the registration
        // service again.
        MailnewsGcmRegistrationService.checkRegistration(app);
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(MailnewsGcmRegistrationService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aNewTokenIsKeptAndRegisteredWithTheNewsServer() throws Exception {
        MockWebServer server = new MockWebServer();
        // Only one response is queued because exactly one request is expected.
        server.enqueue(new MockResponse().setBody("{\"result\":true}"));
        server.start();
        // API_ROOT is a shared static, so every later test in the same process would see this port
        // until the finally block sets it again.
        ServerConfig.API_ROOT = "http://localhost:" + server.getPort();
        try {
            Robolectric.buildService(MailnewsFirebaseMessagingService.class).create().get().onNewToken("token-7");
            assertEquals("token-7", DisplaySettings.getInstance().getPushToken());
            // takeRequest blocks for up to ten seconds; on timeout it returns null and the next
            // line fails.
            RecordedRequest registration = server.takeRequest(10, TimeUnit.SECONDS);
            assertEquals("POST /registerToken", registration.getMethod() + " " + registration.getPath());
            // The token goes out form-encoded in the POST body, for example "token=token-7".
            assertEquals("token=token-7", registration.getBody().readUtf8());
        } finally {
            // A fixed root is written back and the server is shut down, so other tests that read
            // the static root are not left pointing at this server's closed port.
            ServerConfig.API_ROOT = "http://localhost:8080";
            server.shutdown();
        }
    }
}
