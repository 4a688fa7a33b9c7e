/*
 * Bundles the context, widget settings, intent factory, preferences holder and weather icon
 * resolver into one holder whose public final fields are set once in the constructor and never
 * reassigned.
 */
package app.news.widget;

import android.content.Context;

import app.prefs.PreferencesHolder;

import app.weather.WeatherIconResolver;

public final class WidgetComponents {
    public final Context context;
    public final WidgetIntentFactory intentFactory;
    public final WidgetSettings settings;
    public final WeatherIconResolver tracker;
    public final PreferencesHolder analytics;

    /**
     * The parameters come in a different order from the fields: the preferences holder is stored
     * in analytics and the weather icon resolver in tracker.
     */
    public WidgetComponents(Context context, WidgetSettings widgetSettings, WidgetIntentFactory widgetIntentFactory, PreferencesHolder preferencesHolder, WeatherIconResolver weatherIconResolver) {
        this.context = context;
        this.settings = widgetSettings;
        this.intentFactory = widgetIntentFactory;
        this.analytics = preferencesHolder;
        this.tracker = weatherIconResolver;
    }
}
