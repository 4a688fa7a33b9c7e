package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook Audience Network's native ads manager: the ad network is not to be had
 * here, so it loads no ads and never calls its listener.
 */
public class NativeAdsManager {

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }

    private Listener listener;

    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
