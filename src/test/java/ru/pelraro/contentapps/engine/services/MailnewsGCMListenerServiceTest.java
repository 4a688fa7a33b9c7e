/*
 * Tests MailnewsGCMListenerService, the older push path. For a "mobs" push, onMessageReceived
 * fetches the article from the mock server, stores it and the news, and posts the notification;
 * the test checks all of this right after the call, without polling. A push from another sender
 * posts a plain notification with id 123 and touches neither the server nor the stored list.
 * refreshNotifications is tested on its own: it trims a list by count and age and broadcasts a
 * delete for each dropped item. Setup matches the other push tests, with image loading also turned
 * off.
 */
package ru.pelraro.contentapps.engine.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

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

import ru.pelraro.contentapps.engine.beans.NotificationNews;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.mailnews.arch.deprecated.AppPreferences;
import ru.pelraro.mailnews.arch.deprecated.beans.NotificationItem;

/** The older push listener: a news push stores its article and posts its notification; others post a plain one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class MailnewsGCMListenerServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();

    @Before
    public void startAsMailAppDoes() throws Exception {
        PushTestStart.start(app, server);
        // the notification is posted without waiting for its picture
        SettingsManager.getPrefs().edit().putBoolean("images_loading_enabled", false).apply();
    }

    @After
    public void stopServer() throws Exception {
        PushTestStart.stop(server);
    }

    /**
     * Builds and creates a fresh service instance on each call.
     */
    private MailnewsGCMListenerService listener() {
        return Robolectric.buildService(MailnewsGCMListenerService.class).create().get();
    }

    @Test
    public void newsPushStoresTheArticleAndPostsItsNotification() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"id\":555,\"rubric_id\":3,\"rubric_title\":\"Политика\","
                + "\"title\":\"Новость дня\",\"textPreview\":\"Коротко\",\"date\":1700000000,\"source\":\"Источник\","
                + "\"sourceUrl\":\"\",\"image_A\":\"http://localhost/a.jpg\",\"image_C\":\"\",\"image_full\":\"\","
                + "\"text\":\"<p>Текст новости</p>\"}"));

        // Besides the fields the newer service test sends, this push also carries an icon URL.
        listener().onMessageReceived(new RemoteMessage.Builder("push@example")
                .addData("sender", "mobs").addData("id", "555").addData("text", "<b>Новость</b> дня")
                .addData("rubric_title", "Политика").addData("date", "1700000000").addData("icon", "http://localhost/i.jpg")
                .build());

        // takeRequest blocks until a request has arrived.
        assertEquals("/api/article?id=555", server.takeRequest().getPath());
        assertEquals("Источник", DatabaseManagerBase.getInstance().getArticle(555, null).getSource());

        // the notifications screen's list holds the pushed news
        List<ru.pelraro.mailnews.arch.deprecated.beans.NotificationNews> stored = AppPreferences.getInstance().getNotificationNews();
        assertEquals(1, stored.size());
        assertEquals(555, stored.get(0).getNewsId());
        assertEquals("Новость дня", stored.get(0).getTitle());
        assertEquals(1700000000000L, stored.get(0).getPubDate());

        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification("555", 555);
        assertNotNull(posted);
        assertEquals("Новость дня", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification must carry exactly two actions.
        assertEquals(2, posted.actions.length);
        // at target 34 its pending intents state their mutability, and its broadcasts name this app (manifest receiver)
        for (android.app.PendingIntent pending : List.of(posted.contentIntent, posted.deleteIntent, posted.actions[0].actionIntent, posted.actions[1].actionIntent)) {
            assertTrue(shadowOf(pending).isImmutable());
        }
        // The delete intent's broadcast and the second action's broadcast must both be addressed
        // to this package.
        assertEquals(app.getPackageName(), shadowOf(posted.deleteIntent).getSavedIntent().getPackage());
        assertEquals(app.getPackageName(), shadowOf(posted.actions[1].actionIntent).getSavedIntent().getPackage());
    }

    @Test
    public void otherSenderPostsAPlainNotification() {
        listener().onMessageReceived(new RemoteMessage.Builder("push@example")
                .addData("sender", "portal").addData("title", "Заголовок").addData("body", "Текст").build());

        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(123);
        assertEquals("Заголовок", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Текст", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(0, server.getRequestCount());
        assertTrue(AppPreferences.getInstance().getNotificationNews().isEmpty());
        assertTrue(shadowOf(posted.contentIntent).isImmutable());
    }

    /**
     * Builds an engine NotificationNews, returned as a NotificationItem, with the given id and
     * store time.
     */
    private static NotificationItem item(long id, long storeDate) {
        NotificationNews news = new NotificationNews();
        news.setId(id);
        news.setStoreDate(storeDate);
        return news;
    }

    @Test
    public void oldestBeyondTheCountAndDayOldItemsAreDroppedWithADeleteBroadcast() {
        // Sets the count limit to 2.
        SettingsManager.getPrefs().edit().putInt("notification_count", 2).apply();
        long now = System.currentTimeMillis();
        ArrayList<NotificationItem> items = new ArrayList<>();
        items.add(item(1, now));
        // Item 2 is stored 25 hours ago, more than a day old.
        items.add(item(2, now - 25 * 3600 * 1000L));
        items.add(item(3, now));

        // The list is changed in place. Items 1 and 2 are removed and only item 3 remains, with
        // one delete broadcast per removed item, in the order 1, 2.
        MailnewsGCMListenerService.refreshNotifications(app, items);

        assertEquals(1, items.size());
        assertEquals(3, items.get(0).getId());
        List<Long> deleted = new ArrayList<>();
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            // -1 would mark a broadcast that lacks the id extra.
            deleted.add(sent.getLongExtra("ru.pelraro.mailnews.extra.ID", -1));
            // NotificationsWorkerReceiver is a manifest receiver: an implicit broadcast misses it at 26+
            assertEquals(app.getPackageName(), sent.getPackage());
        }
        assertEquals("[1, 2]", deleted.toString());
    }
}
