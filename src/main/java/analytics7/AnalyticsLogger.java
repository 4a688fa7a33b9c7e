/*
 * Turns one logEvent call into a prefixed event name and a parameter map, then hands both to each
 * tracker in the list, in list order. Subclasses supply the trackers through the constructor.
 */
package analytics7;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import is.d0_2;
import is.w_2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core2.m_2;

public abstract class AnalyticsLogger {
    public final String prefix;
    public final List<AnalyticsTracker> trackers;

    public AnalyticsLogger(List<? extends AnalyticsTracker> trackers) {
        this.trackers = (List<AnalyticsTracker>) trackers;
        this.prefix = "";
    }

    public String getPrefix() {
        return this.prefix;
    }

    public void logEvent(String name, Pair... params) {
        Intrinsics.checkNotNullParameter(params, "params");
        String eventName = getPrefix() + name;
        Map eventParams;
        // The map is chosen by pair count: with no pairs the shared w_2.a is used, with one pair
        // m_2.l builds it, and with two or more a new LinkedHashMap sized through m_2.k is filled
        // with the pairs through d0_2.E.
        if (params.length == 0) {
            eventParams = w_2.a;
        } else if (params.length == 1) {
            eventParams = m_2.l(params[0]);
        } else {
            eventParams = new LinkedHashMap<>(m_2.k(params.length));
            d0_2.E(eventParams, params);
        }
        for (AnalyticsTracker tracker : this.trackers) {
            tracker.track(eventName, eventParams);
        }
    }
}
