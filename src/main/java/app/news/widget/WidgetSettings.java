/*
 * Exposes the widget's persisted switches and update period as delegates backed by
 * SharedPreferences. Each delegate pairs a preference key with a default, and reads pass the
 * KProperty at the matching index of the static properties array. That order is shared with
 * callers such as WidgetInitializer, which write through the delegates using the same indices. The
 * raw prefs field is public so callers can test whether a key has been stored at all.
 */
package app.news.widget;

import android.content.SharedPreferences;

import prefs.delegates.BooleanPrefDelegate;
import prefs.delegates.LongPrefDelegate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.reflect.KProperty;

public final class WidgetSettings {
    public static final Companion Companion;
    /**
     * Index 0 is the search widget, 1 the news widget, 2 weather, 3 currencies and 4 the update
     * period; reordering this array changes which property each delegate receives.
     */
    public static final KProperty[] properties;

    public final SharedPreferences prefs;
    public final BooleanPrefDelegate searchWidgetShown;
    public final BooleanPrefDelegate alvoTecShown;
    public final BooleanPrefDelegate weatherNotifShown;
    public final BooleanPrefDelegate currenciesNotifShown;
    public final LongPrefDelegate updatePeriod;

    static {
        MutablePropertyReference1Impl searchWidgetProperty = new MutablePropertyReference1Impl(WidgetSettings.class, "isSearchNotifWidgetShown", "isSearchNotifWidgetShown()Z", 0);
        MutablePropertyReference1Impl alvoTecProperty = new MutablePropertyReference1Impl(WidgetSettings.class, "isNewsNotifWidgetShown", "isNewsNotifWidgetShown()Z", 0);
        MutablePropertyReference1Impl weatherProperty = new MutablePropertyReference1Impl(WidgetSettings.class, "isNotifWeatherShown", "isNotifWeatherShown()Z", 0);
        MutablePropertyReference1Impl currenciesProperty = new MutablePropertyReference1Impl(WidgetSettings.class, "isNotifCurrenciesShown", "isNotifCurrenciesShown()Z", 0);
        MutablePropertyReference1Impl updatePeriodProperty = new MutablePropertyReference1Impl(WidgetSettings.class, "widgetUpdatePeriodMinutes", "getWidgetUpdatePeriodMinutes()J", 0);
        properties = new KProperty[]{searchWidgetProperty, alvoTecProperty, weatherProperty, currenciesProperty, updatePeriodProperty};
        Companion = new Companion(null);
    }

    public WidgetSettings(SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
        // Defaults apply only while a key is absent: both widgets start hidden, weather and
        // currencies start shown, and the period starts at 60 minutes.
        this.searchWidgetShown = new BooleanPrefDelegate(sharedPreferences, "show_search_notif_widget_key", false);
        this.alvoTecShown = new BooleanPrefDelegate(sharedPreferences, "show_news_notif_widget_key", false);
        this.weatherNotifShown = new BooleanPrefDelegate(sharedPreferences, "show_news_notif_weather_key", true);
        this.currenciesNotifShown = new BooleanPrefDelegate(sharedPreferences, "show_news_notif_currencies_key", true);
        this.updatePeriod = new LongPrefDelegate(sharedPreferences, "widget_update_period_key", 60L);
    }

    public final long getWidgetUpdatePeriodMinutes() {
        return this.updatePeriod.getValue(properties[4]);
    }

    /**
     * Reads the show_news_notif_widget_key flag held in alvoTecShown.
     */
    public final boolean isNewsNotifWidgetShown() {
        return this.alvoTecShown.getValue(properties[1]);
    }

    public final boolean isNotifCurrenciesShown() {
        return this.currenciesNotifShown.getValue(properties[3]);
    }

    public final boolean isNotifWeatherShown() {
        return this.weatherNotifShown.getValue(properties[2]);
    }

    public final boolean isSearchNotifWidgetShown() {
        return this.searchWidgetShown.getValue(properties[0]);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
