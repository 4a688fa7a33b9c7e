// Stand-in for the superapp SDK's click stats tracker: track(type, serviceName, serviceType) sends
// nothing (no stats service here).
package app.analytics;

import app.stats.StatEvent;

public final class ClickTracker {

    public static void track(StatEvent.Type type, String serviceName, String serviceType) {
    }
}
