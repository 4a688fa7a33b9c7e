package widget3;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import app.widget4.WidgetComponents;
import app.widget4.provider.WidgetComponentsProvider;
import logging.AppLogger;
import logging.LoggerRegistry;

import java.util.Iterator;
import java.util.Objects;

public abstract class BaseWidgetProvider extends AppWidgetProvider {

    public final WidgetComponents updater;
    public final WidgetComponents lifecycleHandler;

    /**
     * Both fields hold the same shared components instance. Construction throws
     * NullPointerException if WidgetComponentsProvider.components is not set yet. The system
     * creates a new provider instance for each broadcast.
     */
    public BaseWidgetProvider() {
        WidgetComponents widgetComponents = WidgetComponentsProvider.components;
        Objects.requireNonNull(widgetComponents);
        this.updater = widgetComponents;
        WidgetComponents widgetComponents2 = WidgetComponentsProvider.components;
        Objects.requireNonNull(widgetComponents2);
        this.lifecycleHandler = widgetComponents2;
    }

    @Override
    public void onDisabled(Context context) {
        // Logging is skipped entirely when no loggers are registered.
        Iterable iterable = LoggerRegistry.loggers;
        if (iterable != null) {
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                AppLogger appLogger = (AppLogger) iterator.next();
                appLogger.info("BaseWidgetProvider", "onDisabled");
            }
        }
        // Runs when the last widget of this provider is removed. cancelUpdateWork reads the
        // preferences to decide which work tags to cancel.
        this.lifecycleHandler.updateScheduler.cancelUpdateWork();
    }

    @Override
    public void onEnabled(Context context) {
        Iterable iterable = LoggerRegistry.loggers;
        if (iterable != null) {
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                AppLogger appLogger = (AppLogger) iterator.next();
                appLogger.info("BaseWidgetProvider", "onEnabled");
            }
        }
        // Runs when the first widget of this provider is placed.
        this.lifecycleHandler.updateScheduler.startUpdates();
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Iterable iterable = LoggerRegistry.loggers;
        if (iterable != null) {
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                AppLogger appLogger = (AppLogger) iterator.next();
                appLogger.info("BaseWidgetProvider", "onUpdate");
            }
        }
        // Only the ids the system passes for this broadcast are forwarded.
        this.updater.widgetUpdater.updateWidgets(appWidgetIds);
    }

}
