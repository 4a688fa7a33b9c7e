/*
 * Maps each FeedState onto the feed views: which of list, error panel and shimmer is visible,
 * whether pull-to-refresh spins or can be used, and, for Content, which items the adapter shows.
 * FeedFragment registers one per view against that view's lifecycle, passing that view's binding.
 */
package ru.pelraro.mailnews.ui.feed;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import databinding.FeedBinding;

import feed.FeedAdapter;
import feed.FeedState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.pelraro.shimmer.ShimmerFrameLayout;

public final class StateObserver extends Lambda<Unit> implements Function1<FeedState, Unit> {
    public final FeedBinding binding;
    public final FeedFragment fragment;

    public StateObserver(FeedBinding feedBinding, FeedFragment feedFragment) {
        super(1);
        this.binding = feedBinding;
        this.fragment = feedFragment;
    }

    @Override
    public final Unit invoke(FeedState feedState) {
        FeedState feedState2 = feedState;
        RecyclerView recyclerView = this.binding.feedList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "feedList");
        // A null state matches no type: list, error panel and shimmer all become GONE, the spinner
        // stops and pull-to-refresh stays enabled.
        boolean z = feedState2 instanceof FeedState.Content;
        // Loading keeps the list visible so current items stay under the spinner; 0 is
        // View.VISIBLE and 8 is View.GONE.
        recyclerView.setVisibility(z || (feedState2 instanceof FeedState.Loading) ? 0 : 8);
        LinearLayout linearLayout = this.binding.feedError.root;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "feedError.root");
        linearLayout.setVisibility(feedState2 instanceof FeedState.Error ? 0 : 8);
        ShimmerFrameLayout shimmerFrameLayout = this.binding.feedLoading;
        Intrinsics.checkNotNullExpressionValue(shimmerFrameLayout, "feedLoading");
        // Shimmer shows only for Empty, e.g. Empty shows shimmer and hides list and error, while
        // Error shows only the error panel.
        shimmerFrameLayout.setVisibility(feedState2 instanceof FeedState.Empty ? 0 : 8);
        boolean z2 = feedState2 instanceof FeedState.Loading;
        SwipeRefreshLayout swipeRefreshLayout = this.binding.feedSwipeRefresh;
        swipeRefreshLayout.setRefreshing(z2);
        // Pull-to-refresh is disabled only while Empty, the one state that shows the shimmer.
        swipeRefreshLayout.setEnabled(!(feedState2 instanceof FeedState.Empty));
        if (z) {
            // Throws if onViewCreated has not assigned the adapter yet.
            FeedAdapter feedAdapter = this.fragment.feedAdapter;
            if (feedAdapter != null) {
                feedAdapter.submitList(((FeedState.Content) feedState2).items, null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("feedAdapter");
                throw null;
            }
        } else if (!z2 && !Intrinsics.areEqual(feedState2, FeedState.Error.INSTANCE)) {
            Intrinsics.areEqual(feedState2, FeedState.Empty.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
