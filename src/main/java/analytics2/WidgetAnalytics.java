/*
 * Gives widget events their own logger. It overrides the base getPrefix hook to return "WIDGETS_"
 * and otherwise logs like BaseAnalytics, adding the user id when enabled.
 */
package analytics2;

import java.util.List;

import analytics7.AnalyticsTracker;

import app.rubrics.datasource.CacheFactory;

public final class WidgetAnalytics extends BaseAnalytics {
    public static final Companion Companion = new Companion();
    public final String prefix2 = "WIDGETS_";

    @Override
    public String getPrefix() {
        return this.prefix2;
    }

    public WidgetAnalytics(List<? extends AnalyticsTracker> trackers, CacheFactory session) {
        super(trackers, session);
    }

    public static final class Companion {
        private Companion() {
        }

    }

}
