package com.polites.android;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;

/**
 * Stand-in for the gesture-imageview library's GestureViewPager (not served): the pager of the
 * older gallery screen, a plain ViewPager (its pages' GestureImageView stand-ins take the taps), on
 * the androidx pager (one appcompat stack): the engine's gestured pager extends it, so the one pager
 * of the shared photo_gallery layout serves both gallery screens.
 */
public class GestureViewPager extends ViewPager {

    public GestureViewPager(Context context) {
        super(context);
    }

    public GestureViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
