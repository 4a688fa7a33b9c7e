/*
 * Exercises NotificationWidgetChannel against Robolectric's notification manager. Building one
 * from a single ChannelData registers that channel, and showNotification posts the given
 * RemoteViews as an ongoing notification on it. cancelNotification removes it, and
 * isChannelEnabled follows the registered channel's importance. Each test builds its own instance
 * through the channel helper and reads the results back from the same system NotificationManager
 * the context hands out.
 */
package app.newssearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.RemoteViews;

import app.notify.NotificationChannelHelper.ChannelData;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNotificationManager;
import ru.pelraro.mailnews.R;

@RunWith(RobolectricTestRunner.class)
public class WidgetChannelTest {

    /**
     * Both fields come from the one Robolectric application, so the manager here sees the channels
     * that the widget channel registers.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = context.getSystemService(NotificationManager.class);

    // the notification-widget channel as NotificationChannels defines it (mask 112: no lights, no vibration)
    private NotificationWidgetChannel channel() {
        return new NotificationWidgetChannel(context, List.of(new ChannelData("ru.pelraro.mailnews.notificationwidget",
                R.string.notification_widget_channel_title, 2, R.string.notification_widget_channel_description, true, null, true, 112)));
    }

    @Test
    public void widgetIsPostedAsOngoingNotificationOnItsRegisteredChannel() {
        NotificationWidgetChannel channel = channel();
        // The channel is looked up right after construction, with no other call in between, so
        // registration has to happen in the constructor.
        NotificationChannel registered = manager.getNotificationChannel("ru.pelraro.mailnews.notificationwidget");
        assertEquals("News widget", registered.getName().toString());
        assertFalse(registered.shouldVibrate());

        RemoteViews views = new RemoteViews(context.getPackageName(), android.R.layout.simple_list_item_1);
        channel.showNotification(views);

        ShadowNotificationManager shadow = Shadows.shadowOf(manager);
        // The shadow keeps posted notifications by id, and the widget is expected under this fixed
        // id.
        Notification posted = shadow.getNotification(1542364309);
        assertEquals("ru.pelraro.mailnews.notificationwidget", posted.getChannelId());
        assertTrue((posted.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(R.drawable.ic_mouthpeace, posted.icon);
        assertEquals(views, posted.contentView);

        // Cancelling through the same instance leaves the shadow with no notifications at all, not
        // just none under that id.
        channel.cancelNotification();
        assertEquals(0, shadow.size());
    }

    @Test
    public void channelTurnedOffByTheUserCountsAsDisabled() {
        NotificationWidgetChannel channel = channel();
        assertTrue(channel.isChannelEnabled());
        // Lowering the registered channel to IMPORTANCE_NONE, as a user switching it off would, is
        // enough for isChannelEnabled to report false. Nothing on the widget channel object itself
        // is changed.
        manager.getNotificationChannel("ru.pelraro.mailnews.notificationwidget").setImportance(NotificationManager.IMPORTANCE_NONE);
        assertFalse(channel.isChannelEnabled());
    }
}
