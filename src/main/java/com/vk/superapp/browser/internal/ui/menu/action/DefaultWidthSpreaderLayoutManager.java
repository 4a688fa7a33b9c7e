package com.vk.superapp.browser.internal.ui.menu.action;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.collect.c_2;

public final class DefaultWidthSpreaderLayoutManager extends LinearLayoutManager {
    public DefaultWidthSpreaderLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Both dimensions start as WRAP_CONTENT (-2). applySpreadLayoutParams then overwrites only
        // the one along the orientation.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(-2, -2);
        return applySpreadLayoutParams(lp);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(c, attrs);
        return applySpreadLayoutParams(lp);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        // The superclass conversion runs first so that all three factory paths end with the same
        // spread size.
        RecyclerView.LayoutParams superLp = super.generateLayoutParams(lp);
        return applySpreadLayoutParams(superLp);
    }

    // Divides the available space along the orientation evenly between the items.
    public final RecyclerView.LayoutParams applySpreadLayoutParams(RecyclerView.LayoutParams layoutParams) {
        int orientation = getOrientation();
        // Any other orientation leaves the params unchanged.
        if (orientation == VERTICAL) {
            // Example: with a height of 320 and paddings of 20, the height is derived from 300 / the
            // item count. With 4 items, that is 75.0. The division is done in double, so a count of 0
            // gives Infinity or NaN instead of throwing.
            int height = (getHeight() - getPaddingTop() - getPaddingBottom());
            layoutParams.height = c_2.q(height / ((double) getItemCount()));
        } else if (orientation == HORIZONTAL) {
            int width = (getWidth() - getPaddingLeft() - getPaddingRight());
            layoutParams.width = c_2.q(width / ((double) getItemCount()));
        }
        return layoutParams;
    }
}
