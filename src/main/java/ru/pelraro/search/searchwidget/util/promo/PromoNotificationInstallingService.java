/*
 * Foreground service started from a promo notification click that installs either the notification
 * widget or a launcher widget, then logs a Push_Clicked event. onStartCommand posts its own
 * installing notification, cancels the promo notification for the chosen widget type, and then
 * either launches InstallNotificationWidgetJob in GlobalScope or asks for a launcher pin and stops
 * itself. The component is captured in the constructor, so WidgetHolder must be filled before the
 * service is created.
 */
package ru.pelraro.search.searchwidget.util.promo;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import support.compat.NotificationBuilder;


import kotlinx.coroutines.GlobalScope;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import jobs.InstallNotificationWidgetJob;

import app.notify.NotificationChannelHelper;

import model.WidgetType;

import app.widget.di.WidgetComponent;

import app.widget5.WidgetHolder;

import analytics7.AnalyticsLogger;

import widget.SearchWidgetPromoChannel;

import ru.pelraro.mailnews.R;

public final class PromoNotificationInstallingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public final WidgetComponent appComponent;

    public PromoNotificationInstallingService() {
        WidgetComponent component = WidgetHolder.component;
        Intrinsics.checkNotNull(component);
        this.appComponent = component;
    }

    public final SearchWidgetPromoChannel getNotificationComponent() {
        return (SearchWidgetPromoChannel) this.appComponent.promoChannelLazy.getValue();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restart with a null intent has nothing to install, so the service stops at once.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        boolean isNotifWidget = intent.getBooleanExtra("extra_is_notif_widget", false);
        Objects.requireNonNull(this.getNotificationComponent());

        SearchWidgetPromoChannel channel = getNotificationComponent();

        NotificationBuilder builder = channel.createBuilder("ru.pelraro.mailrunotificationwidget.notification.general");
        builder.notification.icon = R.drawable.searchwidget_ic_widget_search;
        builder.setContentTitle(channel.context.getString(isNotifWidget ? R.string.searchwidget_promo_title
                : R.string.searchwidget_promo_homescreen_title));
        builder.setContentText(channel.context.getString(R.string.searchwidget_promo_notif_installing_text));
        // -1 is the low priority level, keeping the installing notification unobtrusive.
        builder.priority = -1;
        Notification notification = builder.build();

        Intrinsics.checkNotNullExpressionValue(notification, "getNotificationBuilder(W\u2026LOW)\n            .build()");
        // This id differs from both promo ids cancelled below, so cancelling the promo never
        // removes the foreground notification.
        startForeground(1821821824, notification);

        NotificationChannelHelper channelHelper = getNotificationComponent();
        // The notification widget promo uses 1821821822 and the launcher promo 1821821823.
        int disappearId = isNotifWidget ? 1821821822 : 1821821823;
        channelHelper.notificationManager.manager.cancel(null, disappearId);

        // This branch leaves the service running in the foreground while the job works; only the
        // launcher branch stops it here.
        if (isNotifWidget) {
            bs.c_2.n(
                    GlobalScope.INSTANCE,
                    null, 0,
                    new InstallNotificationWidgetJob(this, null),
                    3, null);
        } else {
            // Below API 26 no pin is requested, yet the service still stops and the click is still
            // logged.
            if (Build.VERSION.SDK_INT >= 26) {
                WidgetComponent appComponent = WidgetHolder.component;
                Intrinsics.checkNotNull(appComponent);
                appComponent.getWidgetUpdater().requestPin(null);
            }

            stopForeground(true);
            stopSelf();
        }

        WidgetComponent appComponent = WidgetHolder.component;
        Intrinsics.checkNotNull(appComponent);
        AnalyticsLogger analytics = appComponent.getUpdater();
        WidgetType type = isNotifWidget ? WidgetType.NOTIFICATION : WidgetType.LAUNCHER;
        Objects.requireNonNull(analytics);
        Intrinsics.checkNotNullParameter(type, "widgetType");
        analytics.logEvent("Push_Clicked", type.toAnalyticsParam());
        return START_STICKY;
    }

    public static final int DEFAULT_ID = 0;
}
