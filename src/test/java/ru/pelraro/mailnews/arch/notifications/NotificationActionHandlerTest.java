/*
 * Checks the notification action handler against both the stored push list and the notification
 * manager. Notifications tagged "2" and "5" are posted and news 1, 2 and 3 are stored. Removing
 * news 2 and reporting news 3 as destroyed must leave only news 1 stored and just one of the two
 * notifications posted.
 */
package ru.pelraro.mailnews.arch.notifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import ru.pelraro.mailnews.arch.deprecated.AppPreferences;
import ru.pelraro.mailnews.arch.deprecated.beans.NotificationNews;
import ru.pelraro.mailnews.arch.helpers.NotificationHelper;

@RunWith(RobolectricTestRunner.class)
public class NotificationActionHandlerTest {

    private static NotificationNews news(long id) {
        NotificationNews news = new NotificationNews();
        news.setNewsId(id);
        news.setTitle("news " + id);
        return news;
    }

    /** The stored push list: a removed news leaves the list and the status bar, a dismissed one the list. */
    @Test
    public void removedAndDismissedNewsLeaveTheStoredList() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.notify("2", 2, new Notification());
        manager.notify("5", 5, new Notification());
        // init gives the preferences singleton its context before saveNews uses it.
        AppPreferences.getInstance().init(context);
        AppPreferences.getInstance().saveNews(Arrays.asList(news(1), news(2), news(3)));

        // The handler gets a supplier that hands back the same application context on each call.
        NotificationActionHandler handler = NotificationActionHandler.of(new NotificationHelper(context), () -> context);
        handler.removeNotification(2);
        handler.onDestroyed(3);

        List<NotificationNews> left = AppPreferences.getInstance().getNotificationNews();
        assertEquals(1, left.size());
        assertEquals(1, left.get(0).getNewsId());
        // A count of one means removeNotification cancelled a posted notification, while
        // onDestroyed touched only the stored list.
        assertEquals(1, shadowOf(manager).size());
    }
}
