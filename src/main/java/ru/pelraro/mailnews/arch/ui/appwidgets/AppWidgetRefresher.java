package ru.pelraro.mailnews.arch.ui.appwidgets;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.arch.models.AppWidgetType;

/**
 * Asks a widget's provider (the class its type names) to update one widget: now, by the
 * UPDATE_BY_ID broadcast its provider handles, and from a refresh on every hour by an alarm
 * sending the same broadcast, until the widget is deleted and its alarm cancelled.
 */
public class AppWidgetRefresher {
    static final String ACTION_UPDATE_BY_ID = "ru.pelraro.appwidgets.action.UPDATE_BY_ID";

    private final Context context;
    private final AppWidgetType type;
    private final int appWidgetId;

    public AppWidgetRefresher(Context context, AppWidgetType type, int appWidgetId) {
        this.context = context.getApplicationContext();
        this.type = type;
        this.appWidgetId = appWidgetId;
    }

    /** Updates the widget now and then every hour. */
    public void refresh() {
        update();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HOUR, AlarmManager.INTERVAL_HOUR,
                alarm(context, appWidgetId, type));
    }

    /** The provider redraws the widget now. */
    public void update() {
        context.sendBroadcast(updateIntent(context, appWidgetId, type));
    }

    /** The widget's news list loads its rows again. */
    public void refreshList() {
        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetId, R.id.resizable_app_widget_list);
    }

    /** Stops the hourly updates of a widget. */
    public static void cancel(Context context, int appWidgetId, AppWidgetType type) {
        PendingIntent alarm = alarm(context, appWidgetId, type);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(alarm);
        alarm.cancel();
    }

    public static void refreshWidget(Context context, int appWidgetId, AppWidgetType type) {
        new AppWidgetRefresher(context, type, appWidgetId).refresh();
    }

    static Intent updateIntent(Context context, int appWidgetId, AppWidgetType type) {
        return new Intent(ACTION_UPDATE_BY_ID)
                .setComponent(new ComponentName(context.getPackageName(), type.getName()))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
    }

    /** One alarm a widget: the request code is its id, the component its provider. */
    private static PendingIntent alarm(Context context, int appWidgetId, AppWidgetType type) {
        return PendingIntent.getBroadcast(context, appWidgetId, updateIntent(context, appWidgetId, type),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
