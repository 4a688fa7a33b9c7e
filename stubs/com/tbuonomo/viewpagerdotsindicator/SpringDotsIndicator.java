// Stand-in for the dots page indicator view of the viewpager dots-indicator library (not served here):
// a plain container view; the onboarding pager binding holds it.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SpringDotsIndicator extends FrameLayout {

    public SpringDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
