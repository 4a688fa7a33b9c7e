/*
 * Widget notifier whose constant channel id, notification id and icon are handed to the
 * WidgetNotifier base through its overrides. The base takes the context and channel list, and
 * these constant values are shared by every instance.
 */
package app.newssearch;

import android.content.Context;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.notify.NotificationChannelHelper;

import ru.pelraro.mailnews.R;

import widget3.WidgetNotifier;

public final class NotificationWidgetChannel extends WidgetNotifier {
    public static final ConstructorMarker Companion = new ConstructorMarker(null);
    public final int iconRes;
    public final int notificationId = 1542364309;
    /**
     * Matches the second channel id defined in NotificationChannels; if you change one, change the
     * other too.
     */
    public final String channelId = "ru.pelraro.mailnews.notificationwidget";
    public final String groupId = "ru.pelraro.mailnews.notificationwidget.group";

    public static final class ConstructorMarker {
        public ConstructorMarker(DefaultConstructorMarker marker) {
        }
    }

    public NotificationWidgetChannel(Context context, List<NotificationChannelHelper.ChannelData> channels) {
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
