package com.polites.android;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Stand-in for the gesture-imageview library's GesturePagerAdapter (not served): a PagerAdapter
 * whose pages are GestureImageViews, each page's object being its view; getImage gives the view of
 * a page.
 */
public abstract class GesturePagerAdapter extends PagerAdapter {

    public abstract GestureImageView getImage(int position);

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
