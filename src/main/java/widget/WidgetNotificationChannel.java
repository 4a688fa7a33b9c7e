/*
 * Describes the general notification for the notification widget. The constructor registers one
 * channel with its title and description resources, and the getters give WidgetNotifier the
 * channel id, a fixed notification id, the search icon and the title string.
 */
package widget;

import android.content.Context;

import java.util.Collections;

import app.notify.NotificationChannelHelper;

import widget3.WidgetNotifier;

import ru.pelraro.mailnews.R;

public final class WidgetNotificationChannel extends WidgetNotifier {
    public final int notificationId;
    /**
     * Same string as the channel id given to the base constructor, so the notifier and the
     * registered channel agree.
     */
    public final String channelId = "ru.pelraro.mailrunotificationwidget.notification.general";
    public final int iconRes = R.drawable.searchwidget_ic_widget_search;
    public final String groupId;

    @Override
    public String getChannelId() {
        return this.channelId;
    }

    @Override
    public int getNotificationId() {
        return this.notificationId;
    }

    @Override
    public int getIcon() {
        return this.iconRes;
    }

    @Override
    public String getTitle() {
        return this.groupId;
    }

    public WidgetNotificationChannel(Context context) {
        super(context, Collections.singletonList(new NotificationChannelHelper.ChannelData("ru.pelraro.mailrunotificationwidget.notification.general", R.string.searchwidget_widget_channel_title, 2, Integer.valueOf(R.string.searchwidget_widget_channel_description), false, null, false, 112)));
        this.notificationId = 1821821821;
        this.groupId = "ru.pelraro.mailrunotificationwidget.notification.general.group";
    }
}
