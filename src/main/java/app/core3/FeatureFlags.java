/*
 * Keeps boolean feature flags whose names and defaults come from a subclass, storing overrides as
 * 1 or 0 in a key-value store; reads fall back to the default, and writes then notify the
 * subclass.
 */
package app.core3;

import java.util.Locale;
import java.util.Map;

import ru.pelraro.libverify.platform.storage.KeyValueStorage;

public abstract class FeatureFlags {

    public final KeyValueStorage storage;

    public FeatureFlags(KeyValueStorage storage) {
        this.storage = storage;
    }

    public abstract Map<String, Boolean> getDefault();

    public abstract void process(String name, boolean enabled);

    public boolean isEnabled(String featureName) {
        boolean defaultValue;
        Boolean defaultValueNullable = (Boolean) getDefault().get(featureName);
        if (defaultValueNullable != null) {
            defaultValue = defaultValueNullable;
        } else {
            // An undefined name throws even when a value is stored under it.
            throw new IllegalArgumentException(String.format(Locale.US, "Feature %s is not defined", new Object[]{featureName}));
        }
        Integer value = storage.getIntegerValue(featureName, (Integer) null);
        if (value == null) {
            return defaultValue;
        }
        // Any stored integer other than 1, say 0 or 2, reads as disabled.
        return value == 1;
    }

    public void set(String featureName, Boolean value) {
        // A null value neither stores nor notifies.
        if (value != null) {
            storage.putValue(featureName, value ? 1 : 0);
            process(featureName, value);
        }
    }

    public void reset() {
        for (Map.Entry<String, Boolean> flag : getDefault().entrySet()) {
            storage.removeValue(flag.getKey());
        }
    }
}
