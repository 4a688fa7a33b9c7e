/*
 * Scroll callback that asks FeedViewModel for the next page once the first visible position
 * reaches a threshold near the end. The request is also subject to a time gate on the view model's
 * loadThrottle and to the view model's loading state.
 */
package feed;

import androidx.recyclerview.widget.x_2;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;
import timing.Ticket;
import ui.scroll.LinearScrollListener;

public final class NewsLoadMoreListener extends LinearScrollListener {
    public final FeedFragment fragment;

    public NewsLoadMoreListener(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFirstVisiblePosition(int i) {
        FeedFragment feedFragment = this.fragment;
        FeedFragment.Companion companion = FeedFragment.Companion;
        FeedViewModel viewModel = feedFragment.getFeedViewModel();
        x_2 feedAdapter = this.fragment.feedAdapter;
        if (feedAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("feedAdapter");
            throw null;
        }
        Ticket ticket = viewModel.loadThrottle;
        // The threshold is the size of feedAdapter.c.f less ticket.kind. With 40 and 5, first
        // visible positions of 35 and above qualify.
        int size = feedAdapter.c.f.size() - ticket.kind;
        boolean z = false;
        boolean z2 = i >= size;
        boolean z3 = System.currentTimeMillis() - 0 < 0;
        // Loading is blocked while the current time is less than 3000 ms past ticket.expiresAt,
        // and also at any time before that moment.
        boolean z4 = System.currentTimeMillis() - ticket.expiresAt < 3000L;
        boolean z5 = z2 && !z4 && !z3;
        // Load more only near the end of the list, when no load is running and more pages are available
        if (z5) {
            Job job = viewModel.loadJob;
            boolean z6 = job != null && job.isActive();
            // A rubricId of -2 stops paging regardless of the other conditions.
            boolean z7 = viewModel.rubricId == -2;
            z = !z6 && !z7 && viewModel.canLoadMore;
        }
        if (z) {
            viewModel.loadNextPage();
        }
    }
}
