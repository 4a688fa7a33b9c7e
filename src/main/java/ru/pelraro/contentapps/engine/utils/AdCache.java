package ru.pelraro.contentapps.engine.utils;

import ru.pelraro.util.Error;

/**
 * The last ad loaded from each network (Facebook, myTarget), so the next article page can show it
 * without a new request. A cached ad is handed out until it has been seen whole on a page; then it
 * is spent: it is dropped and the asker is told to switch to a fresh load (AD_NEED_SWITCH).
 */
public final class AdCache {

    private static final AdCache INSTANCE = new AdCache();

    /** One cached ad of a network. */
    public static final class CachedAd {
        private final Object ad;
        private boolean fullShown;

        CachedAd(Object ad) {
            this.ad = ad;
        }

        public Object getAd() {
            return ad;
        }
    }

    private CachedAd facebookAd;
    private CachedAd myTargetAd;
    private CachedAd shownAd;
    private boolean partImpressionShown;
    private boolean fullImpressionShown;

    private AdCache() {
    }

    public static AdCache getInstance() {
        return INSTANCE;
    }

    /** Null when the cache is not to be used or holds no Facebook ad. */
    public synchronized CachedAd getFacebookAd(boolean fromCache) throws Error {
        if (!fromCache || facebookAd == null) return null;
        if (facebookAd.fullShown) {
            facebookAd = null;
            resetImpressions();
            throw Error.forType(Error.Type.AD_NEED_SWITCH);
        }
        return shownAd = facebookAd;
    }

    public synchronized CachedAd getMyTargetAd(boolean fromCache) throws Error {
        if (!fromCache || myTargetAd == null) return null;
        if (myTargetAd.fullShown) {
            myTargetAd = null;
            resetImpressions();
            throw Error.forType(Error.Type.AD_NEED_SWITCH);
        }
        return shownAd = myTargetAd;
    }

    public synchronized void putFacebookAd(Object ad) {
        facebookAd = shownAd = new CachedAd(ad);
        resetImpressions();
    }

    public synchronized void putMyTargetAd(Object ad) {
        myTargetAd = shownAd = new CachedAd(ad);
        resetImpressions();
    }

    public synchronized void setPartImpressionShown(boolean shown) {
        partImpressionShown = shown;
    }

    public synchronized void setFullImpressionShown(boolean shown) {
        fullImpressionShown = shown;
        if (shownAd != null) shownAd.fullShown = shown;
    }

    private void resetImpressions() {
        partImpressionShown = false;
        fullImpressionShown = false;
    }
}
