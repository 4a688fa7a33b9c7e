package statstore;

import analytics5.EventState;
import analytics5.Platform;

/**
 * Stores the statistics collector's event states: the main one (main = true) and the benchmark
 * one, by the collector's key and, when saved, by platform.
 */
public interface StatRecorder {
    EventState loadState(boolean main, String key);

    void saveState(EventState state, boolean main, Platform platform);
}
