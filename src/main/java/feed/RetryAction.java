/*
 * Handles retry on the paging error row; FeedFragment hands it to PagingErrorFactory for
 * NewsItem.Empty items. Each call logs click_feed_page_error_retry through the fragment's
 * analytics and asks the feed view model to load the next page.
 */
package feed;

import analytics2.GalleryCloseAnalytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryAction extends Lambda<kotlin.Unit> implements rs.a_2<kotlin.Unit> {
    @Override
    public final kotlin.Unit invoke() {
        FeedFragment fragment = feedFragment;
        GalleryCloseAnalytics analytics = fragment.getAnalytics();
        analytics.logEvent("click_feed_page_error_retry");
        FeedViewModel feedViewModel = feedFragment.getFeedViewModel();
        feedViewModel.loadNextPage();
        return kotlin.Unit.INSTANCE;
    }

    public final FeedFragment feedFragment;

    public RetryAction(FeedFragment fragment) {
        super(0);
        feedFragment = fragment;
    }
}
