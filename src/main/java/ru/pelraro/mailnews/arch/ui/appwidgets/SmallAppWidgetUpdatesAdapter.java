/*
 * Serves the adapter interface with WidgetUpdater, whose render override draws the 4x1 layout;
 * update is inherited, and the constructor only forwards its arguments.
 */
package ru.pelraro.mailnews.arch.ui.appwidgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

/** The 4x1 widgets (AppWidgetType.SMALL), drawn by WidgetUpdater. */
public class SmallAppWidgetUpdatesAdapter extends WidgetUpdater implements AppWidgetUpdatesAdapter {
    public SmallAppWidgetUpdatesAdapter(Context context, AppWidgetManager appWidgetManager, String packageName) {
        super(context, appWidgetManager, packageName);
    }
}
