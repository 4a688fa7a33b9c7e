/*
 * Holds the context, widget updater, update scheduler and component name that widget work needs.
 * It also builds a WidgetManager on demand from the platform AppWidgetManager and that component
 * name.
 */
package app.widget4;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import widget3.WidgetManager;
import widget3.WidgetUpdater;
import widget3.WidgetUpdateScheduler;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class WidgetComponents {
    
    public final ComponentName componentName;
    public final Context context;
    public final WidgetUpdater widgetUpdater;
    public final WidgetUpdateScheduler updateScheduler;
    public final Lazy<WidgetManager> widgetManager;
    
    public WidgetComponents(Context context, WidgetUpdater widgetUpdater, WidgetUpdateScheduler workScheduler, ComponentName componentName) {
        this.context = context;
        this.widgetUpdater = widgetUpdater;
        this.updateScheduler = workScheduler;
        this.componentName = componentName;
        // AppWidgetManager.getInstance is called only when widgetManager is first read. Kotlin's
        // lazy then caches the WidgetManager for later reads.
        this.widgetManager = LazyKt.lazy(() -> {
            AppWidgetManager instance = AppWidgetManager.getInstance(WidgetComponents.this.context);
            ComponentName componentName2 = WidgetComponents.this.componentName;
            return new WidgetManager(instance, componentName2);
        });
    }
}
