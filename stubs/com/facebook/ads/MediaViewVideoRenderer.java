package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for Facebook Audience Network (not served by Maven Central; no ad network here):  the ad video renderer; there is no video, so play and pause change nothing. */
public abstract class MediaViewVideoRenderer extends FrameLayout {
    public MediaViewVideoRenderer(Context context) {
        super(context);
    }

    public void play(VideoStartReason reason) {
    }

    public void pause(boolean userPaused) {
    }
}
