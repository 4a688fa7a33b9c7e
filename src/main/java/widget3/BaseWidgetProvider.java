/*
 * Handles the platform's widget broadcasts and passes each one to shared widget components. Each
 * callback first writes an info line to every logger registered in LoggerRegistry, if that list
 * exists, and then delegates. When the first widget instance is enabled, the update scheduler
 * starts updates. When the last one is disabled, update work is cancelled. Update broadcasts pass
 * the requested ids to the widget updater. The components are resolved lazily on first use, so
 * constructing the provider never touches them.
 */
package widget3;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import app.widget4.WidgetComponents;
import app.widget4.provider.WidgetComponentsProvider;
import logging.AppLogger;
import logging.LoggerRegistry;

import java.util.Iterator;
import kotlin.Lazy;
import kotlin.LazyKt;
import java.util.Objects;

public abstract class BaseWidgetProvider extends AppWidgetProvider {

    public final Lazy<WidgetComponents> updater;
    public final Lazy<WidgetComponents> lifecycleHandler;

    /**
     * Both fields hold the same shared components instance, read on the first broadcast: a
     * provider may be made before the Application has set WidgetComponentsProvider.components
     * (a declared receiver under Robolectric); a broadcast before that throws NullPointerException.
     */
    public BaseWidgetProvider() {
        this.updater = LazyKt.lazy(() -> Objects.requireNonNull(WidgetComponentsProvider.components));
        this.lifecycleHandler = this.updater;
    }

    @Override
    public void onDisabled(Context context) {
        // A null logger registry simply skips logging; the callback still delegates afterwards.
        Iterable iterable = LoggerRegistry.loggers;
        if (iterable != null) {
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                AppLogger appLogger = (AppLogger) iterator.next();
                appLogger.info("BaseWidgetProvider", "onDisabled");
            }
        }
        // Cancellation is left to the scheduler, which cancels by tag depending on whether widgets
        // are still installed or shown.
        this.lifecycleHandler.getValue().updateScheduler.cancelUpdateWork();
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
        this.lifecycleHandler.getValue().updateScheduler.startUpdates();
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
        // The platform's id array goes through unchanged; which widgets are refreshed is decided
        // by the updater.
        this.updater.getValue().widgetUpdater.updateWidgets(appWidgetIds);
    }

}
