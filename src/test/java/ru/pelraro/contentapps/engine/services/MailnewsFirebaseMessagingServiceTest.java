/*
 * Tests MailnewsFirebaseMessagingService for each kind of push. A push whose sender is "mobs" is
 * expected to enqueue unique work named "mobs:" plus its id. The tests poll WorkManager until that
 * work finishes, then check the article request to the mock server, the stored article and
 * notification list, and the notification posted under the id. With notifications turned off in
 * the settings store, the same work still succeeds but makes no request and posts nothing. Pushes
 * from another sender post a notification with id 123 at once. A delete broadcast removes one news
 * item from the stored list. Every test starts the push setup against its own server; the server
 * and WorkManager are stopped afterwards.
 */
package ru.pelraro.contentapps.engine.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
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

import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.mailnews.arch.WorkManagerTestStart;
import ru.pelraro.mailnews.arch.NotificationActions;
import ru.pelraro.mailnews.arch.deprecated.AppPreferences;
import ru.pelraro.mailnews.arch.deprecated.beans.NotificationNews;
import ru.pelraro.mailnews.arch.models.NotificationSettings;
import ru.pelraro.mailnews.arch.settings.SharedPreferencesService;

/** The news push service: a mobs push becomes a WorkManager job that stores the article and the news and posts it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class MailnewsFirebaseMessagingServiceTest {

    /**
     * Fields are initialised per test instance, so each test gets a fresh, unstarted
     * MockWebServer.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();

    @Before
    public void startAsMailAppDoes() throws Exception {
        // Initialises the app-wide singletons, starts the server and points API_ROOT at its port.
        PushTestStart.start(app, server);
    }

    @After
    public void stopServer() throws Exception {
        PushTestStart.stop(server);
        // the WorkManager this test started is forgotten (its default too), so the next test can start its own
        WorkManagerTestStart.stop();
    }

    @Test
    public void mobsPushRunsTheWorkerThatStoresAndPostsTheNews() throws Exception {
        // Only the tests that wait on work start WorkManager, and they do so before the push is
        // delivered.
        WorkManagerTestStart.start(app);
        // The one queued article response, with id 555, answers the worker's article request.
        server.enqueue(new MockResponse().setBody("{\"id\":555,\"rubric_id\":3,\"rubric_title\":\"Политика\","
                + "\"title\":\"Новость дня\",\"textPreview\":\"Коротко\",\"date\":1700000000,\"source\":\"Источник\","
                + "\"sourceUrl\":\"\",\"image_A\":\"\",\"image_C\":\"\",\"image_full\":\"\","
                + "\"text\":\"<p>Текст новости</p>\"}"));

        Robolectric.buildService(MailnewsFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("push@example")
                        .addData("sender", "mobs").addData("id", "555").addData("text", "<b>Новость</b> дня")
                        .addData("rubric_title", "Политика").addData("date", "1700000000").build());

        WorkInfo.State state = null;
        // Up to 200 rounds of 50 ms. Each round idles the main looper and then reads the state of
        // the unique work; the state stays null until the work has been enqueued.
        for (int i = 0; i < 200 && (state == null || !state.isFinished()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork("mobs:555").get();
            // An empty list means nothing has been enqueued under that name yet. Otherwise the
            // first entry's state is read.
            state = infos.isEmpty() ? null : infos.get(0).getState();
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state);

        // The worker requests /api/article with the push's id as the query parameter.
        assertEquals("/api/article?id=555", server.takeRequest().getPath());
        assertEquals("Источник", DatabaseManagerBase.getInstance().getArticle(555, null).getSource());
        List<NotificationNews> stored = AppPreferences.getInstance().getNotificationNews();
        assertEquals(1, stored.size());
        assertEquals(555, stored.get(0).getNewsId());
        assertEquals("Новость дня", stored.get(0).getTitle());
        // The push date 1700000000, in seconds, is stored as 1700000000000 milliseconds, that is,
        // multiplied by 1000.
        assertEquals(1700000000000L, stored.get(0).getPubDate());

        // The notification is looked up by tag "555" and id 555, both the news id.
        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification("555", 555);
        assertNotNull(posted);
        assertEquals("Новость дня", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(posted.deleteIntent);
    }

    /** Notifications turned off on the settings screen (its store): the push stores nothing to post and posts nothing. */
    @Test
    public void aPushWithNotificationsTurnedOffInTheSettingsPostsNothing() throws Exception {
        WorkManagerTestStart.start(app);
        // Writes the settings through the same store the settings screen uses, before the push
        // arrives.
        new SharedPreferencesService(app).setNotificationSettings(NotificationSettings.create(false, false, true, true));
        // A response is queued even though it should never be requested. A request count of 0
        // afterwards then shows the worker skipped the fetch.
        server.enqueue(new MockResponse().setBody("{\"id\":556,\"title\":\"Новость\",\"date\":1700000000,\"text\":\"<p>Текст</p>\"}"));

        Robolectric.buildService(MailnewsFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("push@example")
                        .addData("sender", "mobs").addData("id", "556").addData("text", "Новость").addData("date", "1700000000").build());
        WorkInfo.State state = null;
        for (int i = 0; i < 200 && (state == null || !state.isFinished()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork("mobs:556").get();
            state = infos.isEmpty() ? null : infos.get(0).getState();
        }
        // With notifications off, the work still ends SUCCEEDED rather than failing.
        assertEquals(WorkInfo.State.SUCCEEDED, state);
        assertEquals(0, server.getRequestCount());
        assertNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification("556", 556));
    }

    @Test
    public void anotherSendersPushIsPostedAsAPlainNotificationOpeningTheSplash() throws Exception {
        // No WorkManager is started here. The plain notification is checked by id 123 with no tag,
        // straight after the call.
        Robolectric.buildService(MailnewsFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("push@example")
                        .addData("sender", "portal").addData("title", "Заголовок").addData("body", "Текст").build());

        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(123);
        assertEquals("Заголовок", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Текст", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The saved intent behind the content intent must name SplashActivity as its component.
        assertEquals(ru.pelraro.mailnews.arch.ui.activities.SplashActivity.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
        // at target 34 a pending intent without a mutability flag throws
        assertTrue(shadowOf(posted.contentIntent).isImmutable());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void anotherSendersPushWithoutABodyShowsNoPlaceholderText() throws Exception {
        Robolectric.buildService(MailnewsFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("push@example")
                        .addData("sender", "portal").addData("title", "Заголовок").build());

        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(123);
        assertEquals("Заголовок", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // String.valueOf turns a missing text into "null", so equality with "" shows the text is
        // set to an empty string rather than left absent.
        assertEquals("", String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    /**
     * Builds a stored news item with the given id, dated now.
     */
    private static NotificationNews news(long id) {
        NotificationNews news = new NotificationNews();
        news.setNewsId(id);
        news.setDate(System.currentTimeMillis());
        return news;
    }

    @Test
    public void deleteBroadcastDropsTheNewsFromTheStoredList() {
        List<NotificationNews> stored = new ArrayList<>();
        stored.add(news(555));
        stored.add(news(556));
        // Two items are stored. Broadcasting the delete intent for 555 should leave only 556.
        AppPreferences.getInstance().saveNews(stored);

        app.sendBroadcast(NotificationActions.buildDeleteIntent(555));
        // The broadcast is queued on the main looper, so it is delivered only once the looper is
        // idled here.
        shadowOf(Looper.getMainLooper()).idle();

        List<NotificationNews> left = AppPreferences.getInstance().getNotificationNews();
        assertEquals(1, left.size());
        assertEquals(556, left.get(0).getNewsId());
    }
}
