/*
 * Reports clicks on the notification informer widget. It tags every event it logs with the device
 * advertising id before BaseAnalytics may add the user id.
 */
package analytics2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import analytics7.AnalyticsTracker;

import app.device.DeviceInfoProvider;

import app.rubrics.datasource.CacheFactory;

import kotlin.Pair;

public final class WidgetClickAnalytics extends BaseAnalytics {
    public static final Companion Companion = new Companion();
    public final DeviceInfoProvider source;
    /**
     * The same provider, under the name the screens read the advertising id (getGaid) from.
     */
    public final DeviceInfoProvider gaidProvider;

    public final void trackWidgetClick(MainSection component) {
        // For example, trackWidgetClick(MainSection.WEATHER) logs "click" with
        // element=notification_informer_widget, component=weather and gaid, then mobs_uid if
        // enabled, in that order.
        logEvent(ActionType.CLICK.getValue(), ElementType.NOTIFICATION_INFORMER_WIDGET.toParam(), component.toParam());
    }

    @Override
    public void logEvent(String analyticsEvent, kotlin.Pair... params) {
        ArrayList allParams = new ArrayList(2);
        // Copies the caller's pairs first so that gaid always comes after them; an empty array
        // just yields the gaid pair.
        if (params.length > 0) {
            allParams.ensureCapacity(allParams.size() + params.length);
            Collections.addAll(allParams, params);
        }
        // The id is fetched again on every event rather than cached.
        String advertisingId = source.getAdvertisingId();
        allParams.add(new Pair("gaid", advertisingId));
        super.logEvent(analyticsEvent, (kotlin.Pair[]) allParams.toArray(new kotlin.Pair[allParams.size()]));
    }

    public WidgetClickAnalytics(List<? extends AnalyticsTracker> trackers, DeviceInfoProvider source, CacheFactory session) {
        super(trackers, session);
        this.source = source;
        this.gaidProvider = source;
    }

    public static final class Companion {
        private Companion() {
        }

    }

}
