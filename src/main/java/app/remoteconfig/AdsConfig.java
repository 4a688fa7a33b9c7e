package app.remoteconfig;

import app.config.RemoteConfigItem;

/**
 * The "ads" section: where the first ad of the feed stands and how many items lie between ads.
 */
public interface AdsConfig extends RemoteConfigItem {
    int getFirstAdPosition();

    int getAdInterval();

    /** The ad slot the feed's native ads load from (0: none given). */
    default long getAdId() {
        return 0L;
    }
}
