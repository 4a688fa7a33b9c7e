/*
 * Wraps AppWidgetManager for a single provider component. It lists that component's placed widget
 * ids, refreshes them in place, and asks the launcher to pin a new widget. Pinning is offered only
 * when none is placed yet.
 */
package widget3;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Build;
import android.widget.RemoteViews;

public final class WidgetManager {
    public final AppWidgetManager appWidgetManager;
    public final ComponentName componentName;

    public WidgetManager(AppWidgetManager appWidgetManager, ComponentName widgetComponentName) {
        this.appWidgetManager = appWidgetManager;
        this.componentName = widgetComponentName;
    }

    // Updates every widget of this provider; the ids and mask arguments are not used.
    public static void partiallyUpdate(WidgetManager manager, RemoteViews view, int[] viewIds, int mask) {
        manager.appWidgetManager.partiallyUpdateAppWidget(manager.getWidgetIds(), view);
    }

    public final int[] getWidgetIds() {
        // Ids are fetched again on every call, so the result tracks widgets being added or
        // removed.
        return this.appWidgetManager.getAppWidgetIds(this.componentName);
    }

    public final boolean hasWidgets() {
        int[] searchWidgetIds = getWidgetIds();
        return !(searchWidgetIds.length == 0);
    }

    public final boolean canPinWidget() {
        if (Build.VERSION.SDK_INT >= 26) {
            int[] searchWidgetIds = getWidgetIds();
            // Pinning requires API 26+, no widget of this component already placed, and launcher
            // support; any failed condition gives false.
            boolean z = searchWidgetIds.length == 0;

            if (z && this.appWidgetManager.isRequestPinAppWidgetSupported()) {
                return true;
            }
        }
        return false;
    }

    public final boolean requestPin(PendingIntent successCallback) {
        // Asks the platform only when pinning is allowed, passing no extras; otherwise it returns
        // false without a request.
        return canPinWidget() ? this.appWidgetManager.requestPinAppWidget(this.componentName, null, successCallback) : false;
    }
}
