/*
 * A LinearLayoutManager whose smooth scrolls stop with the target item centred in the
 * RecyclerView, rather than just brought into view. smoothScrollToPosition creates a
 * CenterScroller for the position; the scroller replaces the alignment offset with a centring one
 * and uses a slower per-pixel speed scaled by screen density.
 */
package ru.pelraro.search.common.ui.recycler;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;

import kotlin.jvm.internal.Intrinsics;

public final class CenterLayoutManager extends LinearLayoutManager {
    public final Context context;
    
    public CenterLayoutManager(final Context context, final int orientation, final boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.context = context;
    }

    @Override
    public void smoothScrollToPosition(final RecyclerView recyclerView, final RecyclerView.State state, final int position) {
        Intrinsics.checkNotNullParameter(state, "state");

        // A new scroller is made per call because a smooth scroller targets one position at a
        // time.
        final RecyclerView.SmoothScroller scroller = new CenterScroller(context);
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    public final static class CenterScroller extends LinearSmoothScroller {
        public CenterScroller(final Context context) {
            super(context);
            Intrinsics.checkNotNullParameter(context, "context");
        }

        @Override
        protected float calculateSpeedPerPixel(final DisplayMetrics displayMetrics) {
            Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
            // Milliseconds per pixel, i.e. 70 ms per inch of travel at any density; at 420 dpi
            // this is about 0.167 ms per pixel, slower than LinearSmoothScroller's 25 ms per inch.
            return 70F / displayMetrics.densityDpi;
        }

        // Offset that moves the view's centre onto the box's centre
        @Override
        public int calculateDtToFit(final int viewStart, final int viewEnd, final int boxStart, final int boxEnd, final int snapPreference) {
            // snapPreference is ignored, and integer division truncates odd sizes; e.g. box
            // 0..1000 and view 100..300 give 500 - 200 = 300, moving the view right so its centre
            // lands at 500.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2);
        }
    }
}
