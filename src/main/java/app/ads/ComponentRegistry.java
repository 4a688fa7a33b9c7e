/*
 * Holds one component's configuration: a numeric type, an enabled flag, settings, a token kept
 * volatile so writes show up across threads, and a thread-safe map of entries keyed by lowercase
 * name.
 */
package app.ads;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import entries.RegistryEntry;
import tracker.Settings;

public final class ComponentRegistry {
    public boolean enabled;
    public String label;
    public volatile String token;
    public int type;
    public final Settings settings;
    public final Map<String, RegistryEntry> entries;

    public int refreshInterval = 0x168;
    public int retryCount = 0;

    public ComponentRegistry(int i, String str) {
        Settings settings = new Settings();
        this.settings = settings;
        // The synchronized wrapper guards single calls only; iterating entries still needs a
        // manual lock on the map.
        Map<String, RegistryEntry> synchronizedMap = Collections.synchronizedMap(new HashMap<>());
        this.entries = synchronizedMap;
        this.enabled = true;
        this.type = i;
        this.token = str;
    }

    public final RegistryEntry getEntry(String str) {
        // Keys are lowercased here, so entries must be stored under lowercase keys to be found; a
        // null key throws NullPointerException.
        return this.entries.get(str.toLowerCase());
    }
}
