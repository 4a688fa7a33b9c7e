package app.remoteconfig;

import app.config.RemoteConfigItem;

/**
 * The "dorrara" section as the web page reads it: whether the page gets the appBridge object and
 * whether web debugging is forced on.
 */
public interface WebFeatureFlags extends RemoteConfigItem {
    boolean isJsBridgeEnabled();

    boolean isWebDebugForced();
}
