package analytics;

import analytics7.AnalyticsLogger;
import analytics7.AnalyticsTracker;

import app.city.CitySelectViewModel;
import app.widget7.WidgetPrefs;

import kotlin.Pair;

import java.util.List;

import model.WidgetType;

import widget.WidgetNotificationChannel;

/**
 * Events of the search widget, on the home screen and in the notification shade.
 */
public final class WidgetAnalyticsHandler extends AnalyticsLogger {
    public final WidgetPrefs prefs;
    public final WidgetNotificationChannel notificationChannel;
    public final CitySelectViewModel cities;

    public WidgetAnalyticsHandler(List<? extends AnalyticsTracker> trackers, WidgetPrefs prefs, WidgetNotificationChannel notificationChannel, CitySelectViewModel cities) {
        super(trackers);
        this.prefs = prefs;
        this.notificationChannel = notificationChannel;
        this.cities = cities;
    }

    public final void trackLoad(boolean isWeather, boolean isSuccess) {
        logEvent(isWeather ? "Weather_Load" : "Currencies_Load", new Pair<>("Success", String.valueOf(isSuccess)));
    }

    public final void trackWidgetShown(WidgetType type) {
        logEvent("Widget_Shown", type.toAnalyticsParam());
    }

    public final void logWidgetDisabled(WidgetType type) {
        logEvent("Widget_Disabled", type.toAnalyticsParam());
    }

    /** The home-screen widget counts as on while one is placed; the notification while it is set shown and allowed. */
    public final void sendWidgetState(WidgetType type) {
        boolean enabled = type == WidgetType.LAUNCHER ? prefs.hasInstalledWidgets() : prefs.isWidgetShown() && notificationChannel.isChannelEnabled();
        logEvent("Widget_State", type.toAnalyticsParam(), new Pair<>("Enabled", String.valueOf(enabled)));
    }
}
