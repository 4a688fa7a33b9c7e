/*
 * Inflates the feed layout without a parent and binds its four required children into a
 * FeedBinding, failing with the missing child's resource name if any lookup returns null.
 * FeedFragment hands the shared INSTANCE to its base class as its binding inflater.
 */
package ru.pelraro.mailnews.ui.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import databinding.ErrorBinding;
import databinding.FeedBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.pelraro.mailnews.R;
import ru.pelraro.shimmer.ShimmerFrameLayout;

public final class BindingInflater extends Lambda<FeedBinding> implements Function1<LayoutInflater, FeedBinding> {
    /**
     * Holds no state, so one shared instance serves every FeedFragment.
     */
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        super(1);
    }

    @Override
    public final FeedBinding invoke(LayoutInflater layoutInflater) {
        LayoutInflater inflater = layoutInflater;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // No parent and attachToParent false, so the root comes back detached; the cast below
        // requires the layout's root to be a FrameLayout.
        View inflate = inflater.inflate(R.layout.fragment_feed, null, false);
        FrameLayout frameLayout = (FrameLayout) inflate;
        // i always holds the id about to be looked up, so when a lookup fails the exception names
        // that exact view, e.g. a missing feed_loading reports that resource name.
        int i = R.id.feed_error;
        View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.feed_error);
        if (findChildViewById != null) {
            // The error child gets its own ErrorBinding, which later gives FeedFragment the retry
            // button and StateObserver the error root.
            ErrorBinding bind = ErrorBinding.bind(findChildViewById);
            i = R.id.feed_list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.feed_list);
            if (recyclerView != null) {
                i = R.id.feed_loading;
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(inflate, R.id.feed_loading);
                if (shimmerFrameLayout != null) {
                    i = R.id.feed_swipe_refresh;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.feed_swipe_refresh);
                    if (swipeRefreshLayout != null) {
                        return new FeedBinding(frameLayout, bind, recyclerView, shimmerFrameLayout, swipeRefreshLayout);
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
