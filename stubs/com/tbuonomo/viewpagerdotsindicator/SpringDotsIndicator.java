// Stand-in for the dots page indicator view of the viewpager dots-indicator library (not served here):
// the dots of BaseDotsIndicator; the onboarding pager binding holds it.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.util.AttributeSet;

public class SpringDotsIndicator extends BaseDotsIndicator {

    public SpringDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Redraws the dots; here they follow the pager through its page callback already. */
    public void e() {
    }
}
