/*
 * PushTestStart sets up the application and the mock server before each test and tears them down
 * after. The test queues one article response and starts MobsNotificationJobService with an
 * EXECUTE intent carrying the push's id, title, rubric name and date. It waits until the service
 * stops itself. It then checks the request path, the notification news saved in AppPreferences and
 * the posted notification.
 */
package ru.pelraro.mailnews.arch.jobdispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.firebase.jobdispatcher.JobService;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import ru.pelraro.contentapps.engine.services.PushTestStart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.mailnews.arch.deprecated.AppPreferences;
import ru.pelraro.mailnews.arch.deprecated.beans.NotificationNews;

/** The news push job: an EXECUTE start runs the push task, stores the news, posts it and stops the job. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ru.pelraro.mailnews.MailApp.class)
public class MobsNotificationJobServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();

    @Before
    public void startAsMailAppDoes() throws Exception {
        // Setup shared with the engine's push tests; the same server is passed to stop after the
        // test.
        PushTestStart.start(app, server);
    }

    @After
    public void stopServer() throws Exception {
        PushTestStart.stop(server);
    }

    @Test
    public void executeRunsThePushTaskStoresAndPostsTheNews() throws Exception {
        // The single queued response is the article for id 555; MockWebServer answers in queue
        // order, so the first request gets it.
        server.enqueue(new MockResponse().setBody("{\"id\":555,\"rubric_id\":3,\"rubric_title\":\"Политика\","
                + "\"title\":\"Новость дня\",\"textPreview\":\"Коротко\",\"date\":1700000000,\"source\":\"Источник\","
                + "\"sourceUrl\":\"\",\"image_A\":\"\",\"image_C\":\"\",\"image_full\":\"\","
                + "\"text\":\"<p>Текст новости</p>\"}"));

        // The intent's action marks a job run, and the extras carry the push data the job reads.
        ServiceController<MobsNotificationJobService> controller = Robolectric.buildService(
                MobsNotificationJobService.class, new Intent(JobService.ACTION_EXECUTE)
                        .putExtra("ru.pelraro.mailnews.arch.jobdispatcher.args.ID", 555L)
                        .putExtra("ru.pelraro.mailnews.arch.jobdispatcher.args.TITLE", "<b>Новость</b> дня")
                        .putExtra("ru.pelraro.mailnews.arch.jobdispatcher.args.RUBRIC_NAME", "Политика")
                        .putExtra("ru.pelraro.mailnews.arch.jobdispatcher.args.DATE", 1700000000L));
        // create and then a start command with flags 0 and start id 1 hand the intent to the job.
        controller.create().startCommand(0, 1);
        // Polls up to 200 rounds of about 50 ms until the service calls stopSelf, draining the
        // main looper each round.
        for (int i = 0; i < 200 && !shadowOf(controller.get()).isStoppedBySelf(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());

        // takeRequest returns the first request the server received, which fetched the article by
        // the pushed id 555.
        assertEquals("/api/article?id=555", server.takeRequest().getPath());
        List<NotificationNews> stored = AppPreferences.getInstance().getNotificationNews();
        assertEquals(1, stored.size());
        assertEquals(555, stored.get(0).getNewsId());
        // The stored title is the pushed title without its bold tags.
        assertEquals("Новость дня", stored.get(0).getTitle());
        // The date is pushed in seconds and stored in milliseconds: 1700000000 times 1000 gives
        // 1700000000000.
        assertEquals(1700000000000L, stored.get(0).getPubDate());
        // The notification is posted with tag "555" and id 555, the news id in both.
        assertNotNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification("555", 555));
    }
}
