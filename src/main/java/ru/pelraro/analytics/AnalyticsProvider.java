/*
 * A context implements this to supply the tracker that the locator returns.
 */
package ru.pelraro.analytics;

public interface AnalyticsProvider {
    AnalyticsTracker getAnalytics();
}
