package widget;

import android.content.Context;

import app.core2.AppUtils;

import app.notify.NotificationChannelHelper;

import app.searchwidget.update.UpdateScheduler;

import widgetanalytics.WidgetAnalyticsHandler;

import widget3.WidgetManager;

import ru.pelraro.mailnews.R;

public final class SearchWidgetPromoChannel extends NotificationChannelHelper {
    public final Context context;

    public SearchWidgetPromoChannel(Context context, UpdateScheduler updateScheduler, WidgetAnalyticsHandler widgetAnalyticsHandler, WidgetManager searchWidgetManager) {
        // Registers one channel; keep its id string stable, since Android treats a changed id as a
        // different channel.
        super(context, AppUtils.toSingletonList(new ChannelData("ru.pelraro.search.searchwidget.notification.promo", R.string.searchwidget_promo_channel_title, 4, null, false, null, false, 112)));
        this.context = context;
    }
}
