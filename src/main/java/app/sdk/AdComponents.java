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

    /** The banner slot the refreshed banner loads. */
    interface Slots {
        int getAdId();
    }
}
