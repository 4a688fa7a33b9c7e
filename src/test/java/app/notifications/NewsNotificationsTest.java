/*
 * Checks that constructing NewsNotifications with the channel list from NotificationChannels
 * registers three channels on the system NotificationManager. The news channel gets default
 * importance, vibration and the localized channel name, and the two widget channels get low
 * importance. Each channel is read back by id right after construction, so registration must
 * happen in the constructor.
 */
package app.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsNotificationsTest {

    @Test
    public void theNewsAndBothWidgetChannelsAreRegistered() {
        Context context = RuntimeEnvironment.getApplication();
        // As ConfigStoreDefinition builds it from the registered NotificationChannels.
        new NewsNotifications(context, new NotificationChannels().channels);

        NotificationManager manager = context.getSystemService(NotificationManager.class);
        NotificationChannel news = manager.getNotificationChannel("ru-mail-mailnews-notifications-channel");
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, news.getImportance());
        assertTrue(news.shouldVibrate());
        // The name is compared with the string resource resolved through the same context, so the
        // check holds for whichever locale Robolectric runs with.
        assertEquals(context.getString(ru.pelraro.mailnews.R.string.notif_channel_name), news.getName().toString());
        // The widgets' channels are quiet: low importance, no vibration.
        NotificationChannel widget = manager.getNotificationChannel("ru.pelraro.mailnews.notificationwidget");
        assertEquals(NotificationManager.IMPORTANCE_LOW, widget.getImportance());
        assertFalse(widget.shouldVibrate());
        assertEquals(NotificationManager.IMPORTANCE_LOW,
                manager.getNotificationChannel("ru.pelraro.mailrunotificationwidget.notification.general").getImportance());
    }
}
