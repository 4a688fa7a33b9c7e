/*
 * Widget notifier for one fixed notification slot: it reports a constant channel id, notification
 * id and icon to the WidgetNotifier base, which gets the context and channel list at construction.
 * Every instance reports the same values.
 */
package app.newssearch;

import android.content.Context;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.notify.NotificationChannelHelper;

import ru.pelraro.mailnews.R;

import widget3.WidgetNotifier;

public final class MailRunWidgetChannel extends WidgetNotifier {
    public static final ConstructorMarker Companion = new ConstructorMarker(null);
    public final int iconRes;
    /**
     * Differs from the id in NotificationWidgetChannel, so the two notifiers never report the same
     * notification id.
     */
    public final int notificationId = 1821821821;
    /**
     * Same string as the third channel id listed in NotificationChannels.
     */
    public final String channelId = "ru.pelraro.mailrunotificationwidget.notification.general";
    public final String groupId = "ru.pelraro.mailrunotificationwidget.notification.general.group";

    public static final class ConstructorMarker {
        public ConstructorMarker(DefaultConstructorMarker marker) {
        }
    }

    public MailRunWidgetChannel(Context context, List<NotificationChannelHelper.ChannelData> channels) {
        super(context, channels);
        Intrinsics.checkNotNullParameter(channels, "channels");
        this.iconRes = R.drawable.ic_mouthpeace;
    }

    @Override
    public String getTitle() {
        return this.groupId;
    }

    @Override
    public int getIcon() {
        return this.iconRes;
    }

    @Override
    public String getChannelId() {
        return this.channelId;
    }

    @Override
    public int getNotificationId() {
        return this.notificationId;
    }
}
