package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for Facebook Audience Network (not served by Maven Central; no ad network here):  the ad media view, an empty frame that keeps its renderer and plays nothing. */
public class MediaView extends FrameLayout {
    private MediaViewVideoRenderer videoRenderer;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoRenderer(MediaViewVideoRenderer videoRenderer) {
        this.videoRenderer = videoRenderer;
    }

    public void setAutoplay(boolean autoplay) {
    }

    public void setAutoplayOnMobile(boolean autoplayOnMobile) {
    }

    /** Shows nothing: the stand-in ad has no media. */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
