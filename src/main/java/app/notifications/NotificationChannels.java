/*
 * Builds, for each instance, a read-only list of three notification channel definitions. Each one
 * pairs an id with title and description string resources. The last two ids are the same strings
 * that NotificationWidgetChannel and MailRunWidgetChannel return from getChannelId.
 */
package app.notifications;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.notify.NotificationChannelHelper;

import ru.pelraro.mailnews.R;

/**
 * Only the first entry passes every argument explicitly. If an id here changes without the
 * matching notifier's channelId changing, the two no longer name the same channel.
 */
public final class NotificationChannels {
    public static final ConstructorMarker Companion = new ConstructorMarker(null);
    // A trailing 112 leaves the last three arguments at their default values.
    public final List<NotificationChannelHelper.ChannelData> channels = CollectionsKt.listOf(new NotificationChannelHelper.ChannelData[]{new NotificationChannelHelper.ChannelData("ru-mail-mailnews-notifications-channel", R.string.notif_channel_name, 3, Integer.valueOf(R.string.notif_channel_descr), true, Integer.valueOf(-65536), true), new NotificationChannelHelper.ChannelData("ru.pelraro.mailnews.notificationwidget", R.string.notification_widget_channel_title, 2, Integer.valueOf(R.string.notification_widget_channel_description), false, null, false, 112), new NotificationChannelHelper.ChannelData("ru.pelraro.mailrunotificationwidget.notification.general", R.string.searchwidget_widget_channel_title, 2, Integer.valueOf(R.string.searchwidget_widget_channel_description), false, null, false, 112)});

    public static final class ConstructorMarker {
        public ConstructorMarker(DefaultConstructorMarker marker) {
        }
    }
}
