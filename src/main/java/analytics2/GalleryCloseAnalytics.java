/*
 * Reports the closing of the photo gallery: trackClose logs one event whose only own parameter
 * says how the gallery was closed, and the inherited logEvent may also add the user id.
 */
package analytics2;

import java.util.List;

import analytics7.AnalyticsTracker;

import app.device.DeviceInfoProvider;

import app.rubrics.datasource.CacheFactory;

import kotlin.Pair;

public final class GalleryCloseAnalytics extends BaseAnalytics {
    public static final Companion Companion = new Companion();
    public final DeviceInfoProvider source;
    /**
     * The same provider, under the name the screens read the advertising id (getGaid) from.
     */
    public final DeviceInfoProvider gaidProvider;

    public GalleryCloseAnalytics(List<? extends AnalyticsTracker> trackers, DeviceInfoProvider source, CacheFactory session) {
        super(trackers, session);
        this.source = source;
        // Both fields hold the same provider.
        this.gaidProvider = source;
    }

    public final void trackClose(boolean closedWithSwipe) {
        Pair[] pair2Arr = new Pair[1];
        // Any close that is not a swipe is reported as "button"; for example, trackClose(false)
        // sends open_from=button.
        String str = closedWithSwipe ? "swipe" : "button";
        pair2Arr[0] = new Pair("open_from", str);
        logEvent("action_photo_gallery_close", pair2Arr);
    }

    public static final class Companion {
        private Companion() {
        }

    }

}
