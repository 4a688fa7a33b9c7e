/*
 * Declares the contract for an ad banner component: it takes a player state, banner data with
 * settings, and a listener told about URL opens, WebView readiness, clicks and closes.
 */
package com.my.target;

import android.content.Context;
import android.webkit.WebView;

import app.ads.AdSession;
import app.ads.BannerData;
import app.ads.BannerSettings;

public interface BannerView extends AdComponent {

    void setPlayerState(int playerState);

    void setBannerData(BannerData bannerData, BannerSettings settings);

    void setBannerListener(BannerListener bannerListener);

    interface BannerListener extends AdComponentListener {

        void onOpenUrl(String url);

        void onWebViewReady(WebView webView);

        void onTrackedClick(AdSession trackId, String url, Context context);

        /**
         * Unlike onTrackedClick, this passes the click coordinates instead of a URL.
         */
        void onPositionClick(AdSession trackId, float x, float y, Context context);

        void onCloseClick(Context context);
    }
}
