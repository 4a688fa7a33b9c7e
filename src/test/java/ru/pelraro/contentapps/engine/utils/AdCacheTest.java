package ru.pelraro.contentapps.engine.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

import ru.pelraro.util.Error;

/** A cached ad is reused until it was seen whole; then the page is told to switch to a fresh load. */
public class AdCacheTest {

    @Test
    public void cachedAdIsReusedUntilSeenWhole() throws Error {
        AdCache cache = AdCache.getInstance();
        Object ad = new Object();
        cache.putFacebookAd(ad);

        assertNull(cache.getFacebookAd(false));
        cache.setPartImpressionShown(true);
        assertEquals(ad, cache.getFacebookAd(true).getAd());

        cache.setFullImpressionShown(true);
        try {
            cache.getFacebookAd(true);
            fail("a spent ad must ask for a switch");
        } catch (Error e) {
            assertEquals(Error.Type.AD_NEED_SWITCH, e.getErrorType());
        }
        assertNull(cache.getFacebookAd(true));
    }
}
