package analytics;

import analytics7.AnalyticsLogger;
import analytics7.AnalyticsTracker;

import kotlin.Pair;

import java.util.List;

import model.WidgetType;

/**
 * Events of the search screen opened from the widget.
 */
public final class SearchAnalyticsHandler extends AnalyticsLogger {

    /** How a query was sent: typed, a trend, a suggestion or a site link. */
    public enum QuerySentType {
        TEXT, TREND, SUGGEST, LINK;

        public final String analyticsValue() {
            return name();
        }
    }

    /** Where a suggestion was clicked: the item itself, its link or the word it adds to the query. */
    public enum ClickType {
        FULL, LINK, WORD
    }

    public SearchAnalyticsHandler(List<? extends AnalyticsTracker> trackers) {
        super(trackers);
    }

    public final void logClick(ClickType clickType, WidgetType widgetType) {
        logEvent("Suggest_Click", new Pair<>("Type", clickType.name()), widgetType.toAnalyticsParam());
    }
}
