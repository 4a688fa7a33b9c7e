package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's native ad: the ad network is not to be had here, so the
 * ad holds the texts it is made with.
 */
public class NativeAd implements Ad {
    private final String advertiserName;
    private final String headline;
    private final String bodyText;

    private AdListener listener;

    /** An ad to load for the placement; it holds no texts. */
    public NativeAd(android.content.Context context, String placementId) {
        this(null, null, null);
    }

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

    /** getAdHeadline under the older name. */
    public String getAdTitle() {
        return headline;
    }

    /** getAdBodyText under the older name. */
    public String getAdBody() {
        return bodyText;
    }

    /** The ad is made with no icon. */
    public Image getAdIcon() {
        return null;
    }

    /** The ad is made with no rating. */
    public Rating getAdStarRating() {
        return null;
    }

    /** Shows nothing: there is no image to fetch here. */
    public static void downloadAndDisplayImage(Image image, android.widget.ImageView view) {
    }

    public void registerViewForInteraction(android.view.View view, java.util.List<android.view.View> clickableViews) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** No ad network here: every load ends in Audience Network's no-fill error (1001). */
    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError(1001, "No fill"));
        }
    }

    /** Which of the ad's media to fetch with it. */
    public enum MediaCacheFlag {
        NONE, ICON, IMAGE, VIDEO, ALL
    }

    public void loadAd(MediaCacheFlag flag) {
        loadAd();
    }

    public void setOnTouchListener(android.view.View.OnTouchListener listener) {
    }

    public void destroy() {
    }

    /** An ad image: its url and size. */
    public static class Image {
        private final String url;
        private final int width;
        private final int height;

        public Image(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    /** A star rating: the value on its scale. */
    public static class Rating {
        private final double value;
        private final double scale;

        public Rating(double value, double scale) {
            this.value = value;
            this.scale = scale;
        }

        public double getValue() {
            return value;
        }

        public double getScale() {
            return scale;
        }
    }
}
