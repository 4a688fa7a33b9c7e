/*
 * Reports the user's answer in the notification dialog as a click event. The device provider is
 * kept for callers that read the advertising id.
 */
package analytics2;

import java.util.List;

import analytics7.AnalyticsTracker;

import app.rubrics.datasource.CacheFactory;

import app.device.DeviceInfoProvider;

import kotlin.Pair;

public final class NotificationAnalytics extends BaseAnalytics {
    public static final Companion Companion = new Companion();
    public final DeviceInfoProvider source;
    /**
     * The same provider, under the name the screens read the advertising id (getGaid) from.
     */
    public final DeviceInfoProvider gaidProvider;

    public final void trackNotificationToggle(boolean enabled) {
        // The event name is the action itself, "click", rather than a dedicated event string.
        String value = ActionType.CLICK.getValue();
        Pair[] pair2Arr = new Pair[2];
        pair2Arr[0] = ElementType.NOTIFICATION_DIALOG.toParam();
        // For example, trackNotificationToggle(true) logs "click" with element=notification_dialog
        // and notification_status=on, plus mobs_uid when the session enables it.
        String str = enabled ? "on" : "off";
        pair2Arr[1] = new Pair("notification_status", str);
        logEvent(value, pair2Arr);
    }

    public NotificationAnalytics(List<? extends AnalyticsTracker> trackers, DeviceInfoProvider source, CacheFactory session) {
        super(trackers, session);
        this.source = source;
        this.gaidProvider = source;
    }

    public static final class Companion {
        private Companion() {
        }

    }

}
