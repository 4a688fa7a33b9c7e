package com.polites.android;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Stand-in for the gesture-imageview library's GestureViewPager (not served): the pager of the
 * older gallery screen, a plain ViewPager (its pages' GestureImageView stand-ins take the taps).
 */
public class GestureViewPager extends ViewPager {

    public GestureViewPager(Context context) {
        super(context);
    }

    public GestureViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
