package ru.pelraro.widget;

import android.content.Context;
import android.content.SharedPreferences;

import ru.pelraro.contentapps.engine.managers.SettingsManager;

/**
 * The older news widget's settings: weather shown or not, and the auto-switch interval in
 * seconds, kept where NewsAppWidgetProvider reads it ("news_widget", pref_widget_autoswitch).
 * Only the intervals that have a flipper layout are offered.
 */
public final class WidgetState {

    /** Seconds between news; 0 stops switching. Parallel to autoSwitchTitles. */
    public static final int[] autoSwitchIntervals = {0, 3, 5, 10, 30};
    public static final String[] autoSwitchTitles = {"Off", "3 s", "5 s", "10 s", "30 s"};

    public static final Config config = new Config();

    private WidgetState() {
    }

    public static final class Config {
        private static final String PREFS = "news_widget";
        private static final String KEY_AUTOSWITCH = "pref_widget_autoswitch";
        private static final String KEY_WEATHER = "pref_widget_weather";
        private static final String KEY_RUBRICS = "pref_widget_rubrics";

        /** The rubric ids the widget shows, as saved ("" until then). */
        public String rubrics;

        Config() {
            rubrics = prefs().getString(KEY_RUBRICS, "");
        }

        private static SharedPreferences prefs() {
            return SettingsManager.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }

        public boolean isWeatherEnabled() {
            return prefs().getBoolean(KEY_WEATHER, true);
        }

        public void setWeatherEnabled(boolean enabled) {
            prefs().edit().putBoolean(KEY_WEATHER, enabled).apply();
        }

        public int getAutoSwitchInterval() {
            return prefs().getInt(KEY_AUTOSWITCH, 5);
        }

        public void setAutoSwitchInterval(int seconds) {
            prefs().edit().putInt(KEY_AUTOSWITCH, seconds).apply();
        }

        /** The title of the interval saved; the interval itself when it has none. */
        public String getAutoSwitchTitle() {
            int interval = getAutoSwitchInterval();
            for (int i = 0; i < autoSwitchIntervals.length; i++) {
                if (autoSwitchIntervals[i] == interval) {
                    return autoSwitchTitles[i];
                }
            }
            return interval + " s";
        }
    }
}
