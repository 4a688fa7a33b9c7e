package vv;

import java.util.List;

import analytics7.AnalyticsLogger;
import analytics7.AnalyticsTracker;

/**
 * Events of the city selection screen ("action_text_input", "click_clear_input",
 * "click_autodetect", "click_error_refresh"), sent to every tracker without parameters.
 */
public class CitySelectAnalytics extends AnalyticsLogger {

    public CitySelectAnalytics(List<? extends AnalyticsTracker> trackers) {
        super(trackers);
    }

    public final void trackEvent(String name) {
        logEvent(name);
    }
}
