package app.remoteconfig;

import app.config.RemoteConfigItem;

/**
 * Counters and debug switches read from the "misc" section.
 */
public interface RemoteConfigValues extends RemoteConfigItem {
    int getMaxCount();

    int getIntCountPush();

    boolean isDebugCookieEnabled();
}
