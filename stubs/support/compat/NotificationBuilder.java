// androidx.core.app.NotificationCompat.Builder under a recovered name (support.compat.NotificationBuilder):
// extends the real builder; the fields the callers set directly (contentView, title, showWhen, priority) are
// applied in build(); notification holds the icon and flags set on it directly (setFlag sets or clears one), copied
// onto the built notification.
package support.compat;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

public class NotificationBuilder extends NotificationCompat.Builder {
    public RemoteViews contentView;
    public CharSequence title;
    public boolean showWhen = true;
    public int priority;
    public final Notification notification;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
        this.notification = new Notification();
    }

    public void setFlag(int mask, boolean value) {
        if (value) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    @Override
    public Notification build() {
        if (contentView != null) {
            setCustomContentView(contentView);
        }
        if (title != null) {
            setContentTitle(title);
        }
        setShowWhen(showWhen);
        if (priority != 0) {
            setPriority(priority);
        }
        if (notification.icon != 0) {
            setSmallIcon(notification.icon);
        }
        Notification built = super.build();
        built.flags |= notification.flags;
        return built;
    }
}
