/*
 * Reads the remote "ads" section from a ConfigReader into a BannerConfigImpl. The position and
 * interval ints and the enabled flag go through the constructor, and the ad slot id is set
 * afterwards by withAdId on the same instance before it is returned.
 */
package app.remoteconfig;

import app.config.RemoteConfigItem;
import app.config.source.ConfigReader;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the remote "ads" section that places the banner ads in the feed.
 */
public final class BannerConfigFactory implements RemoteConfigItem.RemoteConfigItemFactory {
    @Override
    public RemoteConfigItem create(ConfigReader configuration) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        // With no ads values the result has first_ad_position 3, ad_interval 5, enabled true and
        // adId 0, so banners stay on by default.
        return new BannerConfigImpl(
            configuration.getInt("ads", "first_ad_position", 3),
            configuration.getInt("ads", "ad_interval", 5),
            configuration.getBoolean("ads", "enabled", true)
        ).withAdId(configuration.getLong("ads", "ad_id", 0L));
    }

    /**
     * The "ads" section: where the first banner stands and how many items lie between banners.
     */
    public static final class BannerConfigImpl implements AdsConfig {
        public final int firstAdPosition;
        public final int adInterval;
        public final boolean enabled;

        public BannerConfigImpl(int firstAdPosition, int adInterval, boolean enabled) {
            this.firstAdPosition = firstAdPosition;
            this.adInterval = adInterval;
            this.enabled = enabled;
        }

        @Override
        public String getSectionName() {
            return "ads";
        }

        @Override
        public boolean isEnabled() {
            return this.enabled;
        }

        @Override
        public int getFirstAdPosition() {
            return this.firstAdPosition;
        }

        @Override
        public int getAdInterval() {
            return this.adInterval;
        }

        /**
         * Not final and not set by the constructor: it stays 0 until withAdId writes it.
         */
        public long adId;

        /**
         * Returns this rather than a copy, so the factory can chain it onto the constructor.
         */
        public BannerConfigImpl withAdId(long adId) {
            this.adId = adId;
            return this;
        }

        @Override
        public long getAdId() {
            return this.adId;
        }
    }
}
