/*
 * Turns the remote "ads" feature config into ad slot positions in the news feed. While the config
 * is disabled, every figure reads 0. Otherwise the first position and the interval come from the
 * config, and countAdSlots works out how many slots fit into a number of items.
 */
package ru.pelraro.mailnews.featurecontrollers;

import core.FeatureController;

import app.device.DeviceInfoProvider;

import app.executor.AppExecutor;

import kotlin.jvm.internal.DefaultConstructorMarker;

import okhttp3.OkHttpClient;

import app.remoteconfig.AdsConfig;

public final class AdsFeatureController extends FeatureController {
    public static final Companion Companion = new Companion(null);
    public final DeviceInfoProvider adManager;
    public final OkHttpClient adsConfig;

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
        }
    }

    public AdsFeatureController(AppExecutor featureConfigs, OkHttpClient adsConfig2, DeviceInfoProvider adManager2) {
        super(featureConfigs.feature("ads"));
        this.adsConfig = adsConfig2;
        this.adManager = adManager2;
    }

    public final int firstAdPosition() {
        if (!((AdsConfig) this.config).isEnabled()) {
            return 0;
        }
        return ((AdsConfig) this.config).getFirstAdPosition();
    }

    public final int adInterval() {
        if (!((AdsConfig) this.config).isEnabled()) {
            return 0;
        }
        return ((AdsConfig) this.config).getAdInterval();
    }

    /**
     * Counts the first slot plus one for each full interval after it. Example: 100 items, first
     * position 3, interval 5 gives position 97, then 97 / 5 = 19, plus 1 makes 20. A first
     * position of 0 or less, or fewer items than that position, gives 0.
     */
    public final int countAdSlots(int itemsToShow) {
        int position = itemsToShow - firstAdPosition();
        if (firstAdPosition() <= 0 || position < 0) {
            return 0;
        }
        if (adInterval() > 0 && adInterval() <= position) {
            return (position / adInterval()) + 1;
        }
        // Only the ad at the first position fits.
        return 1;
    }

    /**
     * The slot count for a feed of 100 items, or 0 while the feature is disabled.
     */
    public final int getAdsInFeed() {
        if (!((AdsConfig) this.config).isEnabled()) {
            return 0;
        }
        return countAdSlots(100);
    }
}
