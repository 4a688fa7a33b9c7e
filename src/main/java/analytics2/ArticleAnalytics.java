package analytics2;

import java.util.List;

import analytics7.AnalyticsTracker;

import app.device.DeviceInfoProvider;

import app.rubrics.datasource.CacheFactory;

/**
 * Adds only a device info source to the base; events still go through the base logEvent, which may
 * append the uid.
 */
public final class ArticleAnalytics extends BaseAnalytics {
    public final DeviceInfoProvider source;
    /**
     * The same provider, under the name the screens read the advertising id (getGaid) from.
     */
    public final DeviceInfoProvider gaidProvider;

    public ArticleAnalytics(List<? extends AnalyticsTracker> trackers, DeviceInfoProvider source, CacheFactory session) {
        super(trackers, session);
        this.source = source;
        this.gaidProvider = source;
    }

}
