// Stand-in for the crash reporter's analytics event logger (recovered name analytics.AnalyticsLogger):
// crash reporting can't be had here; the one member its implementors take is an event with its params.
package analytics;

import android.os.Bundle;

public interface AnalyticsLogger {
    void logEvent(String name, Bundle params);
}
