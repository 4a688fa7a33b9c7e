/*
 * Ties the adapter interface to AppWidgetUpdater, whose inherited update serves the interface; the
 * constructor only passes its arguments to the superclass.
 */
package ru.pelraro.mailnews.arch.ui.appwidgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

/** The resizable widgets (AppWidgetType.BIG), drawn by AppWidgetUpdater. */
public class BigAppWidgetUpdatesAdapter extends AppWidgetUpdater implements AppWidgetUpdatesAdapter {
    public BigAppWidgetUpdatesAdapter(Context context, AppWidgetManager appWidgetManager, String packageName) {
        super(context, appWidgetManager, packageName);
    }
}
