package stat;

import analytics5.EventState;
import statstore.StatRecorder;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The statistics collector's shared state: its config, the recorder that stores the event states,
 * and the current main and benchmark event states. TaskRunnable loads them (off the main thread)
 * and saves them per platform.
 */
public final class StatCollector {
    public static final StatCollector INSTANCE = new StatCollector();

    /** What the collector was set up with; key names the stored states. */
    public static final class Config {
        public final String key;

        public Config(String key) {
            this.key = key;
        }
    }

    /** Null until the collector is set up; then nothing is loaded. */
    public static Config config;
    /** Null while states are kept in memory only. */
    public static StatRecorder recorder;
    public static AtomicReference<EventState> state = new AtomicReference<>(new EventState());
    public static AtomicReference<EventState> stateBenchmark = new AtomicReference<>(new EventState());

    private StatCollector() {
    }
}
