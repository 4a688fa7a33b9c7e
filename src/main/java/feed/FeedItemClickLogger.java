/*
 * Logs an analytics event when a feed item is reported visible, choosing the event name and
 * parameters by the item's NewsItem subtype. The feed view model supplies the analytics sink and
 * the rubric key and id. The orientation given at construction is added to article events only.
 * The id function from FeedItemIdReference is handed to the VisibleItemsListener base class along
 * with null and 1.
 */
package feed;

import analytics2.ActionType;
import analytics2.ArticleAnalytics;
import analytics2.BaseAnalytics;
import analytics2.ElementType;
import analytics2.NewsViewType;
import analytics2.Orientation;
import analytics2.ScreenType;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import analytics7.VisibleItemsListener;

/** Sends a "show" analytics event for every feed item that becomes visible. */
public final class FeedItemClickLogger extends VisibleItemsListener {
    public final Orientation orientation;
    public final FeedViewModel viewModel;

    public FeedItemClickLogger(FeedViewModel viewModel, Orientation orientation, FeedItemIdReference feedItemIdReference) {
        super(null, feedItemIdReference, 1);
        this.viewModel = viewModel;
        this.orientation = orientation;
    }

    @Override
    public void onItemVisible(Object obj) {
        // The cast throws ClassCastException for an argument that is not a NewsItem.
        NewsItem item = (NewsItem) obj;
        FeedViewModel viewModel = this.viewModel;
        Orientation orientation = this.orientation;
        if (item instanceof NewsItem.NewsArticle) {
            ArticleAnalytics analytics = viewModel.trackingSource;
            NewsItem.NewsArticle newsArticle = (NewsItem.NewsArticle) item;
            // Plain and big articles send the same SHOW event and parameter list, differing only
            // in view type: COMMON here and BIG below. The url goes through formatUrl, and the
            // gaid is fetched from the provider at logging time.
            analytics.logEvent(ActionType.SHOW.getValue(),
                    new Pair<>("rubric_name", viewModel.rubricKey),
                    new Pair<>("rubric_id", String.valueOf(viewModel.rubricId)),
                    ScreenType.FEED.toParam(),
                    ElementType.MEDIA_DOC.toParam(),
                    new Pair<>("position", String.valueOf(newsArticle.position)),
                    new Pair<>("url", analytics.formatUrl(newsArticle.url)),
                    new Pair<>("gaid", analytics.gaidProvider.getGaid()),
                    new Pair<>("news_id", String.valueOf(newsArticle.newsId)),
                    NewsViewType.COMMON.toParam(),
                    orientation.toParam());
        } else if (item instanceof NewsItem.BigNewsArticle) {
            ArticleAnalytics analytics = viewModel.trackingSource;
            NewsItem.BigNewsArticle bigNewsArticle = (NewsItem.BigNewsArticle) item;
            analytics.logEvent(ActionType.SHOW.getValue(),
                    new Pair<>("rubric_name", viewModel.rubricKey),
                    new Pair<>("rubric_id", String.valueOf(viewModel.rubricId)),
                    ScreenType.FEED.toParam(),
                    ElementType.MEDIA_DOC.toParam(),
                    new Pair<>("position", String.valueOf(bigNewsArticle.position)),
                    new Pair<>("url", analytics.formatUrl(bigNewsArticle.url)),
                    new Pair<>("gaid", analytics.gaidProvider.getGaid()),
                    new Pair<>("news_id", String.valueOf(bigNewsArticle.newsId)),
                    NewsViewType.BIG.toParam(),
                    orientation.toParam());
        } else if (item instanceof NewsItem.PhotoGallery) {
            BaseAnalytics analytics = viewModel.trackingSource;
            NewsItem.PhotoGallery photoGallery = (NewsItem.PhotoGallery) item;
            // Galleries use their own event name and a shorter list. They send no rubric id,
            // screen, element, view type or orientation. The news id goes under "id", and the url
            // is sent as is, without formatUrl.
            analytics.logEvent("show_feed_photo_gallery",
                    new Pair<>("rubric_name", viewModel.rubricKey),
                    new Pair<>("position", String.valueOf(photoGallery.position)),
                    new Pair<>("id", String.valueOf(photoGallery.newsId)),
                    new Pair<>("url", photoGallery.url));
        } else if (item instanceof NewsItem.Informers) {
            BaseAnalytics analytics = viewModel.trackingSource;
            // Informers send only the SHOW action and the INFORMERS element, with no rubric or
            // position.
            analytics.logEvent(ActionType.SHOW.getValue(), ElementType.INFORMERS.toParam());
        } else if (!(item instanceof NewsItem.Header
                || item instanceof NewsItem.Button2
                || Intrinsics.areEqual(item, NewsItem.Empty.INSTANCE)
                || Intrinsics.areEqual(item, NewsItem.Loading.INSTANCE))
                && !(item instanceof NewsItem.AdsBanner)) {
            throw new NoWhenBranchMatchedException();
        }
    }
}
