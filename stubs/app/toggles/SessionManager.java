// Stand-in for the superapp SDK's feature toggles (recovered name app.toggles.SessionManager): Config = a manager's settings,
// SessionState = whether a state was loaded, ItemException = a stored toggle key with spaces around it; storage/cache =
// the stored toggles and the ones read so far, by key.
package app.toggles;

import java.util.HashMap;
import java.util.Map;

public final class SessionManager {

    public final Storage storage = new Storage();
    public final Map<String, Object> cache = new HashMap<>();

    private SessionManager() {
    }

    public static final class Storage {
        private final Map<String, Object> values = new HashMap<>();

        public synchronized void delete(String key) {
            values.remove(key);
        }
    }

    public enum SessionState {
        Empty, Loaded
    }

    public static class Config {
        public final Object storage;
        public final boolean enabled;
        public final String prefix;
        public final featuresource.FeatureSource source;
        public final Object onChange;
        public final Object scheduler;

        public Config(Object storage, boolean enabled, String prefix, featuresource.FeatureSource source, Object onChange,
                Object scheduler) {
            this.storage = storage;
            this.enabled = enabled;
            this.prefix = prefix;
            this.source = source;
            this.onChange = onChange;
            this.scheduler = scheduler;
        }
    }

    public static class ItemException extends RuntimeException {
        public ItemException(String key) {
            super("Toggle key with surrounding spaces: '" + key + "'");
        }
    }
}
