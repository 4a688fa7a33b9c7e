package app.sdk;

/**
 * Ad manager plus id provider; NullAdComponents supplies inert defaults.
 */
public interface AdComponents {
    AdManager getAdManager();
    IdProvider getIdProvider();

    /** The bidder's id source: the id provider. */
    default IdProvider getBidding() {
        return getIdProvider();
    }

    /** The ad config the banner slots read. */
    Ads getAds();

    /** The ad config: the banner placement's settings. */
    interface Ads {
        app.leaderboard.Leaderboard getLeaderboard();

        /** The banner slots; with no ad config, slot id 0. */
        default Slots getSlots() {
            return () -> 0;
        }
    }

    /** The kit's ads API (SHOW_BANNER_AD reads its banner); by default no banner is loaded. */
    default AdsApi getAdsApi() {
        return () -> new BannerApi() {
            @Override public Object getCurrentBanner() { return null; }
            @Override public void prepareBanner() { }
            @Override public int getRefreshInterval() { return 0; }
        };
    }

    /**
     * The ads the ad SDK has for a mini app's page (GET_ADS), as the JSON the page gets. The ad SDK loads none here:
     * by default the load fails (no fill).
     */
    default jr.q_2<String> loadAds() {
        return jr.q_2.i(new java.util.NoSuchElementException("no ads loaded"));
    }

    interface AdsApi {
        BannerApi getBannerApi();
    }

    /** The kit's banner: the one loaded (null: none), readied before it is shown, and its refresh interval. */
    interface BannerApi {
        Object getCurrentBanner();

        void prepareBanner();

        int getRefreshInterval();
    }

    /** The banner slot the refreshed banner loads. */
    interface Slots {
        int getAdId();
    }
}
