/*
 * Runs one push message through the messaging service and checks the background work it schedules
 * and the stored push list it leaves behind. Before each test the push and WorkManager test
 * environments are started with the shared mock server, and after each test they are stopped, so
 * every test begins with a fresh server. The test seeds the stored list, queues a news response on
 * that server and delivers the push. It then polls WorkManager's unique work named after the news
 * id until the work finishes, and reads the stored list last.
 */
package ru.pelraro.mailnews.arch.jobdispatcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.pelraro.contentapps.engine.services.MailnewsFirebaseMessagingService;
import ru.pelraro.contentapps.engine.services.PushTestStart;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.mailnews.arch.WorkManagerTestStart;
import ru.pelraro.mailnews.arch.deprecated.AppPreferences;
import ru.pelraro.mailnews.arch.deprecated.beans.NotificationNews;

/** The push worker keeps the pushed news of the last day only, one entry a news. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ru.pelraro.mailnews.MailApp.class)
public class MobsNotificationRxWorkerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();

    @Before
    public void startAsMailAppDoes() throws Exception {
        PushTestStart.start(app, server);
        WorkManagerTestStart.start(app);
    }

    @After
    public void stop() throws Exception {
        PushTestStart.stop(server);
        WorkManagerTestStart.stop();
    }

    /**
     * Builds a stored push entry dated `age` milliseconds before now; for example, age 3_600_000
     * places it one hour back and 2 * 86_400_000 places it two days back.
     */
    private static NotificationNews stored(long id, long age) {
        NotificationNews news = new NotificationNews();
        news.setNewsId(id);
        news.setTitle("stored " + id);
        news.setDate(System.currentTimeMillis() - age);
        return news;
    }

    @Test
    public void aRepeatedPushKeepsOneEntryAndNewsOlderThanADayAreDropped() throws Exception {
        // Seeds id 555 one hour old and id 7 two days old; the assertions below expect 7 to be
        // gone and 555 to be left exactly once.
        AppPreferences.getInstance().saveNews(Arrays.asList(stored(555, 3_600_000L), stored(7, 2 * 86_400_000L)));
        server.enqueue(new MockResponse().setBody("{\"id\":555,\"rubric_id\":3,\"rubric_title\":\"Политика\","
                + "\"title\":\"Новость дня\",\"date\":1700000000,\"source\":\"Источник\",\"text\":\"<p>Текст</p>\"}"));

        Robolectric.buildService(MailnewsFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("push@example").addData("sender", "mobs")
                        .addData("id", "555").addData("text", "Новость дня").addData("date", "1700000000").build());
        // Polls at most 200 times with 50 ms sleeps, about 10 seconds, idling the main looper each
        // round so posted work can advance; state stays null while no work named "mobs:555" exists
        // yet.
        WorkInfo.State state = null;
        for (int i = 0; i < 200 && (state == null || !state.isFinished()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork("mobs:555").get();
            state = infos.isEmpty() ? null : infos.get(0).getState();
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state);

        List<NotificationNews> left = AppPreferences.getInstance().getNotificationNews();
        assertEquals(1, left.size());
        assertEquals(555, left.get(0).getNewsId());
        // The title is still "stored 555", so the repeated push kept the existing entry for that
        // id rather than adding the pushed text as a second one.
        assertEquals("stored 555", left.get(0).getTitle());
    }
}
