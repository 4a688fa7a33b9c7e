package app.remoteconfig;

import app.config.RemoteConfigItem;

/**
 * The "dark_theme" section as the web page reads it: whether the page may be forced dark and
 * whether the night mode is handed to the site's pages as a cookie.
 */
public interface RemoteConfigFlags extends RemoteConfigItem {
    boolean isForceDarkDisabled();

    boolean isCookieSyncEnabled();
}
