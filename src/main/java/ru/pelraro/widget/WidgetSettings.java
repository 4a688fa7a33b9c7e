package ru.pelraro.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of the older home-screen widgets: the city their news and weather are for, and the
 * refresh of every widget the app has placed.
 */
public final class WidgetSettings {

    /** The action ru.vellavio.mailnews.NewsAlarm answers with refreshWidgets. */
    static final String ACTION_UPDATE_NEWS = "ru.vellavio.mailnews.BROADCAST_WIDGET_UPDATE_NEWS";
    private static final String PREFS = "widget_settings";

    public static final WidgetSettings INSTANCE = new WidgetSettings();
    /** Null until init(context) has loaded the stored settings. */
    public static WidgetSettings instance;

    public long geoId;
    public String geoName = "";
    private Context context;

    private WidgetSettings() {
    }

    public static void init(Context context) {
        INSTANCE.context = context.getApplicationContext();
        SharedPreferences prefs = INSTANCE.prefs();
        INSTANCE.geoId = prefs.getLong("geo_id", INSTANCE.geoId);
        INSTANCE.geoName = prefs.getString("geo_name", INSTANCE.geoName);
        instance = INSTANCE;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Keeps the city; it is stored once a context is known. */
    public void saveGeoId(long id, String name) {
        geoId = id;
        geoName = name == null ? "" : name;
        if (context != null) {
            prefs().edit().putLong("geo_id", geoId).putString("geo_name", geoName).apply();
        }
    }

    /** A new city for the widgets: kept, and the widgets are redrawn for it. */
    public void setGeo(long id, String name) {
        saveGeoId(id, name);
        if (context != null) {
            refreshWidgets(context);
        }
    }

    private static List<AppWidgetProviderInfo> providers(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        return manager == null ? new ArrayList<AppWidgetProviderInfo>()
                : manager.getInstalledProvidersForPackage(context.getPackageName(), null);
    }

    public static boolean hasWidgets(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (AppWidgetProviderInfo info : providers(context)) {
            if (manager.getAppWidgetIds(info.provider).length > 0) {
                return true;
            }
        }
        return false;
    }

    /** Asks each widget provider of the app that has widgets placed to redraw them. */
    public static void refreshWidgets(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (AppWidgetProviderInfo info : providers(context)) {
            int[] ids = manager.getAppWidgetIds(info.provider);
            if (ids.length > 0) {
                context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                        .setComponent(info.provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
            }
        }
    }

    /** The widgets' news are refreshed delayMs from now (through NewsAlarm). */
    public static void registerUpdate(Context context, long delayMs) {
        PendingIntent operation = PendingIntent.getBroadcast(context, 0,
                new Intent(ACTION_UPDATE_NEWS).setPackage(context.getPackageName()), PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarms.set(AlarmManager.RTC, System.currentTimeMillis() + delayMs, operation);
    }

    /** "1,2,3" -> [1, 2, 3]; an empty string gives an empty list. */
    public static ArrayList<Long> getIdsFromString(String ids) {
        ArrayList<Long> out = new ArrayList<Long>();
        if (!TextUtils.isEmpty(ids)) {
            for (String id : ids.split(",")) {
                out.add(Long.parseLong(id.trim()));
            }
        }
        return out;
    }

    public static String getStringFromIds(List<Long> ids) {
        return TextUtils.join(",", ids);
    }
}
