package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's native ad: the ad network is not to be had here, so the
 * ad holds the texts it is made with.
 */
public class NativeAd {
    private final String advertiserName;
    private final String headline;
    private final String bodyText;

    public NativeAd(String advertiserName, String headline, String bodyText) {
        this.advertiserName = advertiserName;
        this.headline = headline;
        this.bodyText = bodyText;
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public String getAdHeadline() {
        return headline;
    }

    public String getAdBodyText() {
        return bodyText;
    }

    /** The ad is made with no call to action. */
    public String getAdCallToAction() {
        return null;
    }

    /** The ad is made with no social context. */
    public String getAdSocialContext() {
        return null;
    }

    /** No ad network here: clicks on the views are not tracked. */
    public void registerViewForInteraction(android.view.View view, MediaView mediaView, AdIconView iconView,
            java.util.List<android.view.View> clickableViews) {
    }

    public void unregisterView() {
    }
}
