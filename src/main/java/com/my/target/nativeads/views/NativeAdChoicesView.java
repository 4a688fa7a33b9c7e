/*
 * A public ad-choices view type that passes its constructor arguments to BaseAdChoicesView and
 * adds nothing of its own.
 */
package com.my.target.nativeads.views;

import android.content.Context;
import android.util.AttributeSet;

import app.ads.BaseAdChoicesView;

public final class NativeAdChoicesView extends BaseAdChoicesView {

    public NativeAdChoicesView(final Context context) {
        this(context, null);
    }

    public NativeAdChoicesView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
