/*
 * Builds, shows and cancels one ongoing notification that carries widget content. Subclasses
 * supply the channel id, icon, notification id and title. isChannelEnabled lets callers check both
 * the app-level switch and the channel itself before showing anything.
 */
package widget3;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import app.notify.NotificationChannelHelper;
import support.compat.NotificationBuilder;

import java.util.List;

public abstract class WidgetNotifier extends NotificationChannelHelper {
    public abstract String getChannelId();

    public abstract int getIcon();

    public abstract int getNotificationId();

    public abstract String getTitle();

    public boolean isChannelEnabled() {
        // With app notifications turned off, the result is false whatever the channel says.
        if (notificationManager.areNotificationsEnabled()) {
            String channelId = getChannelId();
            // On API 26+ a channel with importance NONE (0) counts as disabled
            boolean channelDisabled = false;
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel channel = notificationManager.platformManager.getNotificationChannel(channelId);
                // A channel that does not exist yet is treated as enabled.
                channelDisabled = channel != null && channel.getImportance() == 0;
            }
            return !channelDisabled;
        }
        return false;
    }

    public final Notification showNotification(RemoteViews view) {
        // The builder is made for the subclass's channel, so the notification lands in the channel
        // that isChannelEnabled checks.
        NotificationBuilder it = createBuilder(getChannelId());
        it.contentView = view;
        it.title = getTitle();
        it.showWhen = false;
        int resId = getIcon();
        Notification notification = it.notification;
        // The small icon is written straight onto the Notification the builder holds, before
        // build() is called.
        notification.icon = resId;
        // low priority
        it.priority = -1;
        // flag 2 keeps the notification ongoing
        it.setFlag(2, true);
        Notification notification2 = it.build();
        // Posted under the subclass's fixed id, so showing again replaces the earlier notification
        // instead of adding another.
        notifyCompat(getNotificationId(), notification2);
        return notification2;
    }

    public final void cancelNotification() {
        // Cancels by the same id with no tag.
        notificationManager.platformManager.cancel(null, getNotificationId());
    }

    public WidgetNotifier(Context context, List<ChannelData> channels) {
        super(context, channels);
    }
}
