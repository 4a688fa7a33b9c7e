/*
 * Logs a Push_Swiped analytics event when a promo notification is swiped away; null intents and
 * any other action are ignored.
 */
package ru.pelraro.search.searchwidget.util.promo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import model.WidgetType;

import app.widget.di.WidgetComponent;

import app.widget5.WidgetHolder;

import analytics7.AnalyticsLogger;

import java.util.Objects;

public final class PromoNotificationActionsHandler extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && Intrinsics.areEqual(intent.getAction(), "action_notification_swiped")) {
            WidgetComponent appComponent = WidgetHolder.component;
            Intrinsics.checkNotNull(appComponent);
            AnalyticsLogger analytics = appComponent.getUpdater();
            // A missing extra defaults to false, so the event is then logged with the launcher
            // widget type.
            WidgetType type = intent.getBooleanExtra("extra_is_notif_widget", false) ? WidgetType.NOTIFICATION : WidgetType.LAUNCHER;
            Objects.requireNonNull(analytics);
            Intrinsics.checkNotNullParameter(type, "widgetType");
            analytics.logEvent("Push_Swiped", type.toAnalyticsParam());
        }
    }
}
