/*
 * Bridges native ad callbacks from the feed list to the feed view model and its analytics.
 * onAdFailed and onAdShown log an event built from the view model's rubric key, rubric id and
 * tracking source, plus the ad's position and url. onAdFailed and onAdAction pass the received int
 * to the view model's removeItemById.
 */
package feed;

import java.util.Objects;

import analytics2.ActionType;
import analytics2.ArticleAnalytics;
import analytics2.ElementType;
import analytics2.ScreenType;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class FeedClickListener implements NativeAdViewHolder.NativeAdListener {

    @Override
    public void onAdFailed(int source, String url) {
        FeedFragment fragment = this.feedFragment;
        FeedViewModel viewModel = fragment.getFeedViewModel();
        ArticleAnalytics analytics = viewModel.trackingSource;
        ScreenType screenType = ScreenType.FEED;
        String rubricName = viewModel.rubricKey;
        long rubricId = viewModel.rubricId;
        Objects.requireNonNull(analytics);
        Intrinsics.checkNotNullParameter(screenType, "screenType");
        Intrinsics.checkNotNullParameter(rubricName, "rubricName");
        String action = ActionType.CLOSE.getValue();

        Pair[] args = new Pair[]{
                new Pair<>("rubric_name", rubricName),
                new Pair<>("rubric_id", String.valueOf(rubricId)),
                screenType.toParam(),
                ElementType.ADS_BANNER.toParam(),
                new Pair<>("position", String.valueOf(source)),
                new Pair<>("gaid", analytics.gaidProvider.getGaid()),
                new Pair<>("url", url != null ? url : "")};

        analytics.logEvent(action, args);
        viewModel.removeItemById(source);
    }

    @Override
    public void onAdShown(int source, String url) {
        FeedFragment fragment = this.feedFragment;
        FeedViewModel viewModel = fragment.getFeedViewModel();
        ArticleAnalytics analytics = viewModel.trackingSource;
        ScreenType screenType = ScreenType.FEED;
        String rubricName = viewModel.rubricKey;
        long rubricId = viewModel.rubricId;
        Objects.requireNonNull(analytics);

        Intrinsics.checkNotNullParameter(screenType, "screenType");
        Intrinsics.checkNotNullParameter(rubricName, "rubricName");
        String action = ActionType.CLICK.getValue();
        Pair[] args = new Pair[]{
                screenType.toParam(),
                new Pair<>("rubric_name", rubricName),
                new Pair<>("rubric_id", String.valueOf(rubricId)),
                ElementType.ADS_BANNER.toParam(),
                new Pair<>("position", String.valueOf(source)),
                new Pair<>("url", url != null ? url : ""),
                new Pair<>("gaid", analytics.gaidProvider.getGaid())
        };

        analytics.logEvent(action, args);
    }

    @Override
    public void onAdAction(int position, String url) {
        // Removes the item without logging anything.
        this.feedFragment.getFeedViewModel().removeItemById(position);
    }

    public FeedClickListener(FeedFragment fragment) {
        super();
        feedFragment = fragment;
    }


    /**
     * Read on every callback, so the view model is fetched through the fragment at event time.
     */
    public final FeedFragment feedFragment;
}
