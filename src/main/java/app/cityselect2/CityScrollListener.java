/*
 * Scroll listener that pages the city list: when the first visible row nears the end of the loaded
 * items, it asks the fragment's view model for the next page. It skips the request while a load is
 * still running, when no more pages exist, or when the last request was too recent. It reads the
 * fragment's adapter and view model on every callback, so both must be set before scrolling
 * starts.
 */
package app.cityselect2;

import kotlinx.coroutines.Job;
import app.font.Intrinsics;
import timing.Ticket;
import ui.scroll.LinearScrollListener;

public final class CityScrollListener extends LinearScrollListener {
    public final CitySelectFragment fragment;

    public CityScrollListener(CitySelectFragment citySelectFragment) {
        this.fragment = citySelectFragment;
    }

    @Override
    public void onFirstVisiblePosition(int firstVisiblePosition) {
        CitySelectFragment owner = this.fragment;
        CitySelectViewModel citySelectViewModel = owner.viewModel;
        if(citySelectViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        CityListAdapter adapter = owner.citySelectAdapter;
        if(adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("citySelectAdapter");
            throw null;
        }
        // Loading starts once the first visible position reaches size minus rateLimiter.kind; with
        // 40 items and kind 5 the threshold is 35.
        int size = adapter.c.f.size();
        Ticket rateLimiter = citySelectViewModel.rateLimiter;
        int threshold = size - rateLimiter.kind;
        boolean shouldLoad = false;
        boolean nearEnd = firstVisiblePosition >= threshold;
        boolean clockBehind = System.currentTimeMillis() - 0L < 0L;
        // Request the next page at most once every 3 seconds
        boolean tooSoon = System.currentTimeMillis() - rateLimiter.expiresAt < 3000L;
        if(nearEnd && !tooSoon && !clockBehind) {
            Job loadJob = citySelectViewModel.loadJob;
            // An active job or hasMore being false blocks the request, so only one page is fetched
            // at a time.
            if((loadJob == null || !loadJob.isActive()) && citySelectViewModel.hasMore) {
                shouldLoad = true;
            }
        }
        if(shouldLoad) {
            String query = citySelectViewModel.query;
            // Storing the returned job lets the next scroll callback see it as active.
            citySelectViewModel.loadJob = citySelectViewModel.loadNextPage(query);
        }
    }
}
