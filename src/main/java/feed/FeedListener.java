/*
 * Routes the feed screen's user actions through the owning fragment. Pull-to-refresh logs an
 * analytics event and asks the feed view model to refresh. Taps on articles of either card size
 * open the article through the same view model, and rubric button taps ask the main view model to
 * switch to that rubric.
 */
package feed;

import analytics2.NewsAction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.collect.OrientationResolver;
import app.main.MainViewModel;

public final class FeedListener implements SwipeRefreshLayout.OnRefreshListener, NewsViewHolder.OnNewsClickListener, NewsBigViewHolder.OnNewsBigClickListener, FeedButtonViewHolder.ButtonClickListener {
    public final FeedFragment fragment;

    @Override
    public void onRefresh() {
        FeedFragment fragment = this.fragment;
        FeedFragment.Companion companion = FeedFragment.Companion;
        // The event is logged before the refresh starts.
        fragment.getAnalytics().logEvent("action_feed_pull_to_refresh");
        fragment.getFeedViewModel().refresh();
    }

    @Override
    public void onNewsClick(NewsItem.NewsArticle item) {
        // Small and big cards both pass their data field to openNews, so an article opens the same
        // way whichever card size was tapped.
        fragment.getFeedViewModel().openNews(item.data);
    }

    @Override
    public void onNewsBigClick(NewsItem.BigNewsArticle item) {
        fragment.getFeedViewModel().openNews(item.data);
    }

    /** A rubric block's "more news": the main pager turns to that rubric. */
    @Override
    public void onButtonClick(NewsItem.Button2 item) {
        ((MainViewModel) fragment.pageViewModel.getValue()).selectRubricById(item.rubricId, NewsAction.MORE_NEWS,
                OrientationResolver.resolve(fragment.requireActivity()));
    }

    public FeedListener(FeedFragment fragment, int type) {
        this.fragment = fragment;
    }
}
