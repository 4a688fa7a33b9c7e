// Stand-in for the superapp SDK's feature toggles (recovered name app.toggles.SessionManager): Config = a manager's settings,
// SessionState = whether a state was loaded, ItemException = a stored toggle key with spaces around it; storage/cache =
// the stored toggles and the ones read so far, by key; findFeature = the toggle read so far under a key (none: null, as the
// kit has no server toggles here).
package app.toggles;

import java.util.HashMap;
import java.util.Map;

public final class SessionManager {

    public final Storage storage = new Storage();
    public final Map<String, Object> cache = new HashMap<>();

    public SessionManager() {
    }

    public synchronized featurestate.FeatureState.Feature findFeature(String key, boolean stored) {
        Object feature = cache.get(key);
        return feature instanceof featurestate.FeatureState.Feature ? (featurestate.FeatureState.Feature) feature : null;
    }

    public static featurestate.FeatureState.Feature findFeature$default(SessionManager manager, String key, boolean stored,
            int mask, Object unused) {
        return manager.findFeature(key, (mask & 2) != 0 ? false : stored);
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
