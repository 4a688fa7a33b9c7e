/*
 * One destination for a named event with string parameters; AnalyticsLogger calls it.
 */
package analytics7;

import java.util.Map;

public interface AnalyticsTracker {
    void track(String analyticsEvent, Map<String, String> params);
}
