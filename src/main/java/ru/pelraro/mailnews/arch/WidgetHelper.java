package ru.pelraro.mailnews.arch;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Widget refresh from outside the provider.
 */
public final class WidgetHelper {

    private WidgetHelper() {
    }

    /** Asks the given widget provider to redraw the one widget appWidgetId. */
    public static void updateWidget(Context context, Class<?> provider, int appWidgetId) {
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(new ComponentName(context, provider))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{appWidgetId}));
    }
}
