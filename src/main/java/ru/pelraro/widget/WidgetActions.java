package ru.pelraro.widget;

import android.content.Context;

import com.j256.ormlite.table.TableUtils;

import ru.vellavio.mailnews.beans.Weather;

/** What the settings and the restart do to the home-screen widgets: redraw them, or empty them first. */
public final class WidgetActions {
    private WidgetActions() {
    }

    /** Every placed widget of the app redraws (a new city, new settings). */
    public static void updateWidgets(Context context) {
        WidgetSettings.refreshWidgets(context);
    }

    /** The widgets' stored news and weather are dropped, then the widgets redraw (empty until the next load). */
    public static void clearWidgets(Context context) {
        WidgetDatabaseManager db = WidgetDatabaseManager.getInstance();
        if (db != null) {
            try {
                TableUtils.clearTable(db.getConnectionSource(), WidgetDatabaseManager.WidgetNews.class);
                TableUtils.clearTable(db.getConnectionSource(), Weather.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        updateWidgets(context);
    }
}
