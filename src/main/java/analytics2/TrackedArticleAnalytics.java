/*
 * An article analytics logger that adds no events of its own but holds a device provider and a
 * Clock for callers. Logging goes through the inherited logEvent, which appends the user id when
 * enabled.
 */
package analytics2;

import java.util.List;

import analytics7.AnalyticsTracker;

import app.device.DeviceInfoProvider;

import app.rubrics.datasource.CacheFactory;

import app.time.Clock;

public final class TrackedArticleAnalytics extends BaseAnalytics {
    public static final Companion Companion = new Companion();
    public final DeviceInfoProvider source;
    /**
     * The same provider, under the name the screens read the advertising id (getGaid) from.
     */
    public final DeviceInfoProvider gaidProvider;
    public final Clock tracker;

    public TrackedArticleAnalytics(List<? extends AnalyticsTracker> trackers, DeviceInfoProvider source, Clock tracker, CacheFactory session) {
        super(trackers, session);
        this.source = source;
        // Both names point at one provider.
        this.gaidProvider = source;
        this.tracker = tracker;
    }

    public static final class Companion {
        private Companion() {
        }

    }

}
