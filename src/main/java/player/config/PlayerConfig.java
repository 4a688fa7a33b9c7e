/*
 * Holds player settings in a map, with a synchronized typed read for one flag.
 */
package player.config;

import java.util.HashMap;
import java.util.Map;

public final class PlayerConfig {
    public final synchronized boolean isUsingExtractorStream()
    {
        // A missing key or a non-Boolean value reads as false.
        Object value = settings.get("usingExtractorStream");
        if (value instanceof Boolean)
        {
            return ((Boolean) value).booleanValue();
        }

        return false;
    }
    public final Map<String, Object> settings;

    public PlayerConfig() {
        this.settings = new HashMap();
    }
}
