package app.config;

import app.config.source.ConfigReader;

/**
 * One section of the remote config, as a config factory reads it: its section name, its enabled
 * flag and the typed values of its keys.
 */
public interface RemoteConfigItem {

    String getSectionName();

    boolean isEnabled();

    /**
     * A key of a section with the value read and the default used when the config has none.
     */
    final class RemoteConfigItemValue<T> {
        public final String key;
        public final T value;
        public final T defaultValue;

        public RemoteConfigItemValue(String key, T value, T defaultValue) {
            this.key = key;
            this.value = value;
            this.defaultValue = defaultValue;
        }
    }

    /**
     * Builds a section's item from the config values.
     */
    interface RemoteConfigItemFactory {
        RemoteConfigItem create(ConfigReader configuration);
    }
}
