/*
 * Holds a FrameLayout screen with a list, its shimmer placeholder, pull-to-refresh and a nested
 * ErrorViewBinding; getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.pelraro.shimmer.ShimmerFrameLayout;

public final class ShimmerListBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout root;

    public final ErrorViewBinding header;
    public final RecyclerView list;
    public final ShimmerFrameLayout shimmer;
    public final SwipeRefreshLayout refresher;

    @Override
    public View getRoot() {
        return (View) root;
    }

    /**
     * Arguments map by position: scrollContent to header, contentView to list, actionGroup to
     * shimmer and additionalContent to refresher.
     */
    public ShimmerListBinding(FrameLayout root, FrameLayout contentContainer, ErrorViewBinding scrollContent, RecyclerView contentView, ShimmerFrameLayout actionGroup, SwipeRefreshLayout additionalContent) {
        this.root = root;
        this.header = scrollContent;
        this.list = contentView;
        this.shimmer = actionGroup;
        this.refresher = additionalContent;
    }
}
