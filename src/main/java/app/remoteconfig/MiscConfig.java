package app.remoteconfig;

import app.config.RemoteConfigItem;

/**
 * The "misc" section: web view and cookie switches, partner ids, favorites.
 */
public interface MiscConfig extends RemoteConfigItem {
    boolean isPersistCookies();

    boolean isWebViewDebuggable();

    int getUtmPartnerId();

    int getClid();

    boolean isFavoriteEnabled();
}
