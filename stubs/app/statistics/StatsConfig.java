// Stand-in for the statistics SDK's core (recovered name app.statistics.StatsConfig): where events would be filtered,
// generated and saved for sending. No statistics service here: it is never enabled, so events are built and
// returned but nothing is recorded or sent.
package app.statistics;

import analytics5.EventData;
import analytics5.EventGenerator;
import analytics5.EventState;
import analytics5.Filter2;
import app.stats.StatEvent;

public final class StatsConfig {
    public static final StatsConfig INSTANCE = new StatsConfig();

    /** Set when the SDK is set up; never here. */
    public static volatile Settings settings;
    public static volatile Filter2 filter;
    /** The lazily made executor of the main-thread path (a kotlin.Lazy). */
    public static volatile Object executor;
    public static final java.util.function.Supplier<EventState> storedStates = () -> null;
    public static final java.util.function.Supplier<EventState> transientStates = () -> null;

    private StatsConfig() {
    }

    public boolean isEnabled() {
        return false;
    }

    public void saveEvent(boolean sendImmediately, boolean isStored, boolean highPriority, StatEvent event, EventData data) {
    }

    public static final class Settings {
        public rs.a_2<Boolean> flagSupplier;
        public Object timeProvider;
        public EventGenerator eventGenerator;
    }
}
