/*
 * Finds the analytics tracker for an Android context, and falls back to a shared tracker that does
 * nothing when no provider is found.
 */
package ru.pelraro.analytics;

import android.content.Context;

public class AnalyticsLocator {

    private static AnalyticsTracker defaultAnalytics;

    static {
        defaultAnalytics = new NoOpAnalyticsTracker();
    }

    public static AnalyticsTracker forContext(Context context) {
        if (context instanceof AnalyticsProvider) {
            return ((AnalyticsProvider) context).getAnalytics();
        } else if (context.getApplicationContext() instanceof AnalyticsProvider) {
            return ((AnalyticsProvider) context.getApplicationContext()).getAnalytics();
        } else {
            return defaultAnalytics;
        }
    }
}
