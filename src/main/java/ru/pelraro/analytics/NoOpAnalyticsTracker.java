/*
 * Discards every event; the locator returns it when no provider exists.
 */
package ru.pelraro.analytics;

import java.util.Map;

public class NoOpAnalyticsTracker implements AnalyticsTracker {
    @Override
    public void track(String what, Map<String, String> params) {
        // do nothing
    }
}
