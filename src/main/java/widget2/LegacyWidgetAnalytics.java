/*
 * Analytics logger for legacy widgets that passes its trackers to AnalyticsLogger and reports the
 * fixed event prefix LEGACY_WIDGETS_ through getPrefix.
 */
package widget2;

import analytics7.AnalyticsLogger;
import analytics7.AnalyticsTracker;

import java.util.List;

public final class LegacyWidgetAnalytics extends AnalyticsLogger {
    public final String eventPrefix;

    public LegacyWidgetAnalytics(List<? extends AnalyticsTracker> trackers) {
        super(trackers);
        this.eventPrefix = "LEGACY_WIDGETS_";
    }

    @Override // analytics7.AnalyticsLogger
    public String getPrefix() {
        return this.eventPrefix;
    }
}
