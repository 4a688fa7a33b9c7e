/*
 * Wraps StaggeredGridLayoutManager without changing behavior: both constructors pass their
 * arguments straight to the superclass, and the three vertical scroll overrides return the
 * superclass values unchanged.
 */
package ru.pelraro.contentapps.engine.managers;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;

public class ListsLayoutManager extends StaggeredGridLayoutManager{

    public ListsLayoutManager(Context context, AttributeSet attrs, int spanCount, int orientation) {
        super(context, attrs, spanCount, orientation);
    }

    public ListsLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    /**
     * Extent, offset and range together size the vertical scrollbar; overriding them here gives
     * one place to alter those numbers.
     */
    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return super.computeVerticalScrollExtent(state);
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return super.computeVerticalScrollOffset(state);
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return super.computeVerticalScrollRange(state);
    }
}
