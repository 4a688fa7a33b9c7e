package com.vk.superapp.browser.internal.ui.menu.action;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.collect.c_2;

public final class DefaultWidthSpreaderLayoutManager extends LinearLayoutManager {
    public DefaultWidthSpreaderLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(orientation, reverseLayout);
    }

    @Override
    public boolean g() {
        return false;
    }

    @Override
    public boolean h() {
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
        int orientation = this.p;
        // Any other orientation leaves the params unchanged.
        if (orientation == VERTICAL) {
            // Example: with o = 320 and O() + R() = 20, the height is derived from 300 / K(). If
            // K() is 4, that is 75.0. The division is done in double, so a K() of 0 gives Infinity
            // or NaN instead of throwing.
            int height = (o - O() - R());
            layoutParams.height = c_2.q(height / ((double) K()));
        } else if (orientation == HORIZONTAL) {
            int width = (n - Q() - P());
            layoutParams.width = c_2.q(width / ((double) K()));
        }
        return layoutParams;
    }
}
