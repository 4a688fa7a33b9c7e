/*
 * Page listener that snaps each selected virtual page back into the middle copy of the helper's
 * range.
 */
package ru.pelraro.contentapps.engine.pager;

import androidx.viewpager.widget.ViewPager;

final class HelperPageListener implements ViewPager.OnPageChangeListener {
    final PagerHelper helper;

    HelperPageListener(PagerHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {}

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public final void onPageSelected(int position) {
        if (helper.viewPager != null) {
            // With count 5, position 260 folds to 0 and moves without animation to 250; 253
            // already maps to itself.
            final int newpos = helper.toDefaultPosition(helper.toRealPosition(position));
            if (newpos != position) {
               helper.viewPager.setCurrentItem(newpos, false);
            }
        }
    }
    
}
