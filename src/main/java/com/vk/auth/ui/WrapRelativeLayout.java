/*
 * A RelativeLayout whose suggested minimum width and height come only from its own minimum sizes,
 * so a background drawable's size no longer raises them.
 */
package com.vk.auth.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.font.Intrinsics;

public final class WrapRelativeLayout extends RelativeLayout {

    public WrapRelativeLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public int getSuggestedMinimumHeight() {
        return getMinimumHeight();
    }

    @Override
    public int getSuggestedMinimumWidth() {
        return getMinimumWidth();
    }
}
