package ru.pelraro.analytics;

import android.content.Context;

import java.util.Map;

/**
 * Logs named events with their parameters to the analytics tracker of a context (see
 * AnalyticsLocator).
 */
public final class AnalyticsLogger {

    private final AnalyticsTracker tracker;

    private AnalyticsLogger(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    public static AnalyticsLogger from(Context context) {
        return new AnalyticsLogger(AnalyticsLocator.forContext(context));
    }

    public void logEvent(String name, Map<String, String> params) {
        tracker.track(name, params);
    }
}
