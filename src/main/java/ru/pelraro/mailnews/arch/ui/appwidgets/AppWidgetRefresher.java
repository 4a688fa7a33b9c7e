package ru.pelraro.mailnews.arch.ui.appwidgets;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.arch.jobdispatcher.AppWidgetsJobRxWorker;
import ru.pelraro.mailnews.arch.models.AppWidgetType;
import ru.pelraro.widget.NewsAppWidgetProvider;

/**
 * Asks a widget's provider (the class its type names) to update one widget: now, by the
 * UPDATE_BY_ID broadcast its provider handles (from the stored news), and from a refresh on every
 * hour by the widget update work (AppWidgetsJobRxWorker: the widget's news and informer from the
 * server, then drawn), until the widget is deleted and its work cancelled.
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

    /** Updates the widget now and then every hour (on a network), one work a widget. */
    public void refresh() {
        update();
        Data input = new Data.Builder()
                .putString("ru.pelraro.mailnews.extras.WIDGET_TYPE", type.getName())
                .putInt(AppWidgetUpdater.EXTRA_ID, appWidgetId)
                .build();
        PeriodicWorkRequest work = new PeriodicWorkRequest.Builder(AppWidgetsJobRxWorker.class, 1, TimeUnit.HOURS)
                .setInputData(input)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(workName(appWidgetId), ExistingPeriodicWorkPolicy.REPLACE, work);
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
        WorkManager.getInstance(context).cancelUniqueWork(workName(appWidgetId));
    }

    /**
     * Brings a widget's updates in line with the home screen (a provider's onDeleted): a widget still placed is
     * refreshed, a removed one's hourly work stops.
     */
    public static void refreshWidget(Context context, int appWidgetId, AppWidgetType type) {
        if (AppWidgetManager.getInstance(context).getAppWidgetInfo(appWidgetId) != null) {
            new AppWidgetRefresher(context, type, appWidgetId).refresh();
        } else {
            cancel(context, appWidgetId, type);
        }
    }

    static Intent updateIntent(Context context, int appWidgetId, AppWidgetType type) {
        return new Intent(ACTION_UPDATE_BY_ID)
                .setComponent(new ComponentName(context.getPackageName(), provider(type)))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
    }

    /**
     * The provider that draws a widget type now: the type names stay the old 4x2 and 1x4 providers' (stored
     * with the widgets), which only show a notice and take no updates.
     */
    static String provider(AppWidgetType type) {
        return type == AppWidgetType.BIG ? MailnewsResizableWidget.class.getName() : NewsAppWidgetProvider.class.getName();
    }

    /** The one update work of a widget (widget ids are unique across providers). */
    static String workName(int appWidgetId) {
        return "appwidget_update_" + appWidgetId;
    }
}
