/*
 * Collector that also exposes the MyTracker configuration id through a nested holder class,
 * resolved the first time that holder is used.
 */
package app.ads;

import android.text.TextUtils;

import a.MessageFormatter;
import com.my.tracker.MyTracker;
import app.dispatch.ErrorLogger;
import w2.BaseCollector;

public final class MyTrackerHelper extends BaseCollector {
    public MyTrackerHelper() {
        super(3);
    }

    public static final class TrackerId {
        /**
         * Computed once during class initialisation of TrackerId; an empty id or any thrown error
         * leaves it null, and errors are logged instead of propagated.
         */
        public static final String id = getMyTrackerId();

        private static String getMyTrackerId() {
            try {
                String trackerId = MyTracker.getTrackerConfig().getId();
                if (TextUtils.isEmpty(trackerId)) {
                    Log2.log("MyTrackerHelper: myTracker id is empty");
                    return null;
                }
                return trackerId;
            } catch (Throwable t) {
                ErrorLogger.log(t, MessageFormatter.of("MyTrackerHelper: Error occurred while working with myTracker, "));
                return null;
            }
        }
    }
}
