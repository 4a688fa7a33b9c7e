package app.remoteconfig;

import app.config.RemoteConfigItem;

/** The remote "misc" section. */
public interface MiscConfig extends RemoteConfigItem {
    boolean isPersistCookies();

    boolean isWebViewDebuggable();

    int getUtmPartnerId();

    int getClid();

    boolean isFavoriteEnabled();
}
