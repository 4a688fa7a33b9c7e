/*
 * Sets up the notification channel for search widget promotions. The constructor hands the helper
 * base class a one-entry list describing that channel by id and title resource, and keeps the
 * Context.
 */
package widget;

import android.content.Context;

import java.util.Collections;

import app.notify.NotificationChannelHelper;

import app.searchwidget.update.UpdateScheduler;

import analytics.WidgetAnalyticsHandler;

import widget3.WidgetManager;

import ru.pelraro.mailnews.R;

public final class SearchWidgetPromoChannel extends NotificationChannelHelper {
    public final Context context;

    public SearchWidgetPromoChannel(Context context, UpdateScheduler updateScheduler, WidgetAnalyticsHandler widgetAnalyticsHandler, WidgetManager searchWidgetManager) {
        super(context, Collections.singletonList(new ChannelData("ru.pelraro.search.searchwidget.notification.promo", R.string.searchwidget_promo_channel_title, 4, null, false, null, false, 112)));
        this.context = context;
    }
}
