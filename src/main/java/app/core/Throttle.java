/*
 * Holds the shared refresh state: a lazily created single-thread scheduler and the
 * elapsed-realtime stamp of the last refresh. lastRefreshTime starts at zero, and Defaults.VALUE
 * is also zero.
 */
package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class Throttle {
    public static final Throttle INSTANCE = new Throttle();
    public static final Lazy executorLazy = LazyKt.lazy(SchedulerLazy.INSTANCE);
    public static long lastRefreshTime;

    static {
        // Loads Defaults; the value itself is unused.
        int defaultValue = Defaults.VALUE;
    }

    public interface Defaults {
        int VALUE = initialValue();

        static int initialValue() {
            return 0;
        }
    }
}
