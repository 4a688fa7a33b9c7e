// Stand-in for Facebook Audience Network's com.facebook.ads.AdListener: no ad network here, so the
// stand-in ads never call it.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    /** Older listeners have no impression callback. */
    default void onLoggingImpression(Ad ad) {
    }
}
