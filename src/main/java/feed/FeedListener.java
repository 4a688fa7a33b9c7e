package feed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A single object tied to one fragment that serves as the pull-to-refresh listener and the feed's
 * click callbacks.
 */
public final class FeedListener implements SwipeRefreshLayout.OnRefreshListener, NewsViewHolder.OnNewsClickListener, NewsBigViewHolder.OnNewsBigClickListener, FeedButtonViewHolder.ButtonClickListener {
    public final FeedFragment fragment;

    @Override
    public void onRefresh() {
        FeedFragment fragment = this.fragment;
        FeedFragment.Companion companion = FeedFragment.Companion;
        // The analytics event is reported before the view model is asked to reload.
        fragment.getAnalytics().logEvent("action_feed_pull_to_refresh");
        fragment.getFeedViewModel().refresh();
    }

    @Override
    public void onNewsClick(NewsItem.NewsArticle item) {
        fragment.getFeedViewModel().openNews(item.data);
    }

    @Override
    public void onNewsBigClick(NewsItem.BigNewsArticle item) {
        fragment.getFeedViewModel().openNews(item.data);
    }

    public FeedListener(FeedFragment fragment, int type) {
        this.fragment = fragment;
    }
}
