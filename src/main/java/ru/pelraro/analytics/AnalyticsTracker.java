/*
 * Takes a named event along with its string parameters.
 */
package ru.pelraro.analytics;

import java.util.Map;

public interface AnalyticsTracker {
    void track(String what, Map<String, String> params);
}
