/*
 * Sends each event to MyTracker with the common headers from the OmicronManager settings merged
 * under the event's own parameters. The headers are read while holding the manager's lock; the
 * merge and the send run after the lock is released.
 */
package analytics7;

import com.my.tracker.MyTracker;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.omicron.DataLoader;
import app.omicron.OmicronData;
import app.omicron.OmicronManager;

public final class MyTrackerAnalytics implements AnalyticsTracker {
    @Override
    public void track(String analyticsEvent, Map<String, String> params) {
        Map headers;
        Intrinsics.checkNotNullParameter(analyticsEvent, "analyticsEvent");
        // The manager is read under its own lock. When it has its loader (set by init), the loader
        // must hold a non-null cachedResult, or this throws.
        synchronized (OmicronManager.INSTANCE) {
            OmicronManager manager = OmicronManager.INSTANCE;
            if (manager.settings != null) {
                OmicronData omicronData = ((DataLoader.BaseLoader) manager.settings).cachedResult;
                if (omicronData == null) {
                    throw new IllegalStateException("init() must be called before any access to logic");
                }
                headers = omicronData.getHeaders();
                if (headers == null) {
                    headers = Collections.emptyMap();
                }
            } else {
                // No settings yet is not an error: the event goes out with its own parameters
                // only.
                headers = Collections.emptyMap();
            }
        }
        // A new HashMap keeps putAll from writing into the immutable empty map or the headers
        // object; params are added last, so on a shared key the event wins, e.g. headers {k=a} and
        // params {k=b} send k=b.
        HashMap map = new HashMap(headers);
        map.putAll(params);
        MyTracker.trackEvent(analyticsEvent, map);
    }
}
