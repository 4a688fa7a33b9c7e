/*
 * Drives app start-up end to end. The splash screen is launched, the service intents it starts are
 * filtered down to those for InvalidatorService, and each one is run by building the service with
 * that intent. A MockWebServer stands in for the API, answering the galleries request with one
 * gallery and every other path with 404. The test then polls, sleeping and idling the main looper,
 * until the rows seeded beforehand are gone and a further service start has appeared. Finally it
 * checks the start timing, the stored gallery, and that the push registration service was the one
 * started.
 */
package ru.pelraro.contentapps.engine.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ru.pelraro.contentapps.engine.beans.GalleriesBloc;
import ru.pelraro.contentapps.engine.beans.StoryBlocksRowNews;
import ru.pelraro.contentapps.engine.managers.ServerConfig;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.vellavio.mailnews.MailApp;
import ru.vellavio.mailnews.SplashScreen;

/** The two jobs the splash hands the invalidator at start, run as Android delivers them to the declared service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailApp.class)
public class InvalidatorServiceTest {

    @Test
    public void splashInvalidatesStaleDataRefreshesGalleriesAndChecksThePushToken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MockWebServer server = new MockWebServer();
        // A dispatcher is used instead of a queue because the number and order of requests are not
        // fixed. Only paths beginning "/galleries?" get a body.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getPath().startsWith("/galleries?") ? new MockResponse().setBody("[{\"id\":9,\"rubric_id\":1,"
                        + "\"date\":1700000000,\"title\":\"Autumn\",\"description\":\"d\",\"image_full\":\"\",\"image_A\":\"\","
                        + "\"image_C\":\"\",\"photo_count\":4,\"url\":\"u\"}]") : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // API_ROOT is a static shared by every test in the process, so it is pointed at this
        // server here and restored in the finally block.
        ServerConfig.API_ROOT = "http://localhost:" + server.getPort();
        try {
            // A gallery with id 3, which the server never returns, and a story-block row with id 4
            // are seeded. Their removal shows the invalidation ran.
            GalleriesBloc stale = new GalleriesBloc();
            stale.setId(3);
            DatabaseManagerBase.getInstance().addGalleriesBloc(Arrays.asList(stale));
            StoryBlocksRowNews row = new StoryBlocksRowNews();
            row.setId(4);
            DatabaseManagerBase.getInstance().getStoryBlockRowNewsDao().create(row); // cleared after the videos

            Robolectric.buildActivity(SplashScreen.class, new Intent(Intent.ACTION_MAIN)
                    .setComponent(new ComponentName(app, SplashScreen.class))).setup();
            List<Intent> toInvalidator = new ArrayList<>();
            // getNextStartedService drains the recorded starts one at a time and returns null when
            // none remain. Starts for other services are dropped.
            for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
                if (InvalidatorService.class.getName().equals(started.getComponent().getClassName())) toInvalidator.add(started);
            }
            assertEquals(2, toInvalidator.size());
            app.getPackageManager().getServiceInfo(toInvalidator.get(0).getComponent(), 0); // declared
            for (Intent intent : toInvalidator) {
                // startCommand(0, 1) passes flags 0 and start id 1, delivering the intent as
                // onStartCommand would receive it.
                Robolectric.buildService(InvalidatorService.class, intent).create().startCommand(0, 1);
            }
            Intent registration = null;
            // the stale bloc goes last, after the galleries are stored
            for (int i = 0; i < 400 && (registration == null
                    || DatabaseManagerBase.getInstance().getGalleriesBlocDao().queryForId(3L) != null
                    || DatabaseManagerBase.getInstance().getStoryBlockRowNewsDao().countOf() != 0); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
                // Only the first service start recorded after the invalidator runs is kept.
                if (registration == null) registration = shadowOf(app).getNextStartedService();
            }

            assertNotNull(SettingsManager.getPrefs().getString("start_timing", null));
            assertNull(DatabaseManagerBase.getInstance().getGalleriesBlocDao().queryForId(3L));
            assertEquals(0, DatabaseManagerBase.getInstance().getStoryBlockRowNewsDao().countOf());
            // Gallery 9 exists only in the mocked response, so its title shows the fetched list
            // was stored.
            assertEquals("Autumn", DatabaseManagerBase.getInstance().getGalleriesBlocDao().queryForId(9L).getTitle());
            // no push token yet: the registration is asked for
            assertEquals(MailnewsGcmRegistrationService.class.getName(), registration.getComponent().getClassName());
        } finally {
            // Restoring the default root keeps later tests in the same process from reaching the
            // stopped server.
            ServerConfig.API_ROOT = "http://localhost:8080";
            server.shutdown();
        }
    }
}
