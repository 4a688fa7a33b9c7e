package com.facebook.ads;

import android.content.Context;

/** Stand-in for Facebook Audience Network (not served by Maven Central; no ad network here):  the default video renderer. */
public class DefaultMediaViewVideoRenderer extends MediaViewVideoRenderer {
    public DefaultMediaViewVideoRenderer(Context context) {
        super(context);
    }
}
