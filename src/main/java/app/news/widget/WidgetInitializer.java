/*
 * Copies widget visibility flags from an older preference store into WidgetSettings once, then
 * asks the updater to refresh the widgets. The copy runs only while at least one of the four
 * widget keys is absent, and writing all four through the delegates makes later calls skip the
 * block. Values come from a WidgetPreferencesHelper taken from the global WidgetHolder component,
 * so WidgetHolder must be initialised before this runs.
 */
package app.news.widget;

import prefs.delegates.BooleanPrefDelegate;

import app.widget.di.WidgetComponent;

import app.widget.WidgetPreferencesHelper;

import app.widget5.WidgetHolder;

import kotlin.reflect.KProperty;

public final class WidgetInitializer {
    public final WidgetSettings settings;
    public final AlvoTecInteractor updater;

    public WidgetInitializer(WidgetSettings widgetSettings, AlvoTecInteractor alvoTecInteractor) {
        this.settings = widgetSettings;
        this.updater = alvoTecInteractor;
    }

    public final void migrateFromAppSettings() {
        WidgetSettings widgetSettings = this.settings;
        // Copy the old app-wide widget settings unless every widget key is already stored.
        if (!(widgetSettings.prefs.contains("show_search_notif_widget_key") && widgetSettings.prefs.contains("show_news_notif_widget_key") && widgetSettings.prefs.contains("show_news_notif_weather_key") && widgetSettings.prefs.contains("show_news_notif_currencies_key"))) {
            WidgetComponent widgetComponent = WidgetHolder.component;
            // Obtained through the component's lazy holder, so the helper is created on first
            // access.
            WidgetPreferencesHelper widgetPreferencesHelper = (WidgetPreferencesHelper) widgetComponent.migratorLazy.getValue();
            WidgetSettings widgetSettings2 = this.settings;
            // Both the news widget flag and the search widget flag receive this same old
            // widget-shown value.
            boolean isWidgetShown = widgetPreferencesHelper.isWidgetShown();
            BooleanPrefDelegate booleanPrefDelegate = widgetSettings2.alvoTecShown;
            // Each index must match its delegate, in the layout WidgetSettings defines: 0 search,
            // 1 news, 2 weather, 3 currencies.
            KProperty[] properties = WidgetSettings.properties;
            booleanPrefDelegate.setValue(properties[1], isWidgetShown);
            WidgetSettings widgetSettings3 = this.settings;
            boolean isWidgetShown2 = widgetPreferencesHelper.isWidgetShown();
            widgetSettings3.searchWidgetShown.setValue(properties[0], isWidgetShown2);
            WidgetSettings widgetSettings4 = this.settings;
            // Old value from appPrefs, falling back to widgetPrefs, then to true.
            boolean isWeatherShown = widgetPreferencesHelper.appPrefs.getBoolean("show_weather_key", widgetPreferencesHelper.widgetPrefs.getBoolean("show_weather_key", true));
            widgetSettings4.weatherNotifShown.setValue(properties[2], isWeatherShown);
            WidgetSettings widgetSettings5 = this.settings;
            boolean isCurrenciesShown = widgetPreferencesHelper.appPrefs.getBoolean("show_currencies_key", widgetPreferencesHelper.widgetPrefs.getBoolean("show_currencies_key", true));
            widgetSettings5.currenciesNotifShown.setValue(properties[3], isCurrenciesShown);
            // Guards the second component access; an uninitialised holder ends the migration with
            // IllegalArgumentException before the screen is touched or the update runs.
            if (!WidgetHolder.isInitialized) {
                throw new IllegalArgumentException("init() must be called from Application.onCreate() before using the widget".toString());
            }
            WidgetComponent widgetComponent2 = WidgetHolder.component;
            // The search widget's own notification is turned off before the widgets are updated
            // from the migrated flags.
            widgetComponent2.getScreen().setWidgetHidden(true);
            // The update runs only after all four flags are stored, so it sees the migrated
            // values.
            this.updater.update();
        }
    }
}
