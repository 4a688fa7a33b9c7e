package app.config;

import app.config.source.ConfigReader;

/**
 * One section of the remote config: its name in the schema and its enabled flag; the sections'
 * factories build them from a ConfigReader.
 */
public interface RemoteConfigItem {

    String getSectionName();

    boolean isEnabled();

    interface RemoteConfigItemFactory {
        RemoteConfigItem create(ConfigReader configuration);
    }

    /** One value of a section: its key, the value read and the default it falls back to. */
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
}
