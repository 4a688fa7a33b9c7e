package analytics4;

import auth.AnalyticsEvent;

/**
 * Builds an event parameter that comes from no tracked element, so its interaction times are empty.
 */
public final class EventParams {

    private EventParams() {
    }

    public static AnalyticsEvent create(AnalyticsEvent.Builder name, String value) {
        return new AnalyticsEvent(name, "", "", value);
    }
}
