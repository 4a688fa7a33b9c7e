/*
 * View pager that reports a GesturedImageView as scrollable whenever its viewport is smaller than
 * the full view on both axes. Every other view is left to the superclass check.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class MailnewsGesturedViewPager extends com.polites.android.GestureViewPager {

    public MailnewsGesturedViewPager(Context context) {
        super(context);
    }

    public MailnewsGesturedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if(v instanceof GesturedImageView){
            // Answering true here, without asking the superclass, marks the zoomed image as able
            // to scroll.
            if(((GesturedImageView)v).isZoomedOut()){
                return true;
            } else {
                return super.canScroll(v, checkV, dx, x, y);
            }
        } else {
            return super.canScroll(v, checkV, dx, x, y);
        }
    }
}
