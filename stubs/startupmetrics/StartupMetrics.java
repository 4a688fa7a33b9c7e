// Stand-in for the superapp kit's startup performance metrics (recovered name
// startupmetrics.StartupMetrics): keeps the start time; start() records when tracking began. Nothing
// is sent.
package startupmetrics;

import android.content.Context;
import android.os.SystemClock;

public final class StartupMetrics {
    public static final StartupMetrics instance = new StartupMetrics();

    public long startTime;
    public long startedAt;

    public void start(Context context) {
        startedAt = SystemClock.elapsedRealtime();
    }
}
