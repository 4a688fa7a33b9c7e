/*
 * Holds the typed views of the feed screen: the root frame, the nested error block, the item list,
 * the shimmer shown while loading and the pull-to-refresh wrapper. Unlike the other bindings here,
 * it has a public constructor and no bind or inflate.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import ru.pelraro.shimmer.ShimmerFrameLayout;

/**
 * Binding of fragment_feed, built by the feed's BindingInflater.
 */
public final class FeedBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ErrorBinding feedError;
    public final RecyclerView feedList;
    public final ShimmerFrameLayout feedLoading;
    public final SwipeRefreshLayout feedSwipeRefresh;

    /**
     * Stores each view as given, with no lookup or null check. The caller must find every view and
     * pass it in.
     */
    public FeedBinding(FrameLayout rootView, ErrorBinding feedError, RecyclerView feedList, ShimmerFrameLayout feedLoading, SwipeRefreshLayout feedSwipeRefresh) {
        this.rootView = rootView;
        this.feedError = feedError;
        this.feedList = feedList;
        this.feedLoading = feedLoading;
        this.feedSwipeRefresh = feedSwipeRefresh;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
