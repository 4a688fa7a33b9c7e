package app.cache;

import java.util.List;

import analytics7.AnalyticsTracker;

import vv.CitySelectAnalytics;

/**
 * The city selection analytics that GeolocationComponent makes lazily over its trackers.
 */
public final class LocationCache extends CitySelectAnalytics {

    public LocationCache(List<? extends AnalyticsTracker> trackers) {
        super(trackers);
    }
}
