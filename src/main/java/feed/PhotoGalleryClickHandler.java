/*
 * Handles a tap on a photo gallery row for the feed view model: it logs a click event, opens the
 * gallery and starts a job that records the gallery as viewed. equals and hashCode go through
 * getFunctionDelegate, a reference to FeedViewModel.onPhotoGalleryClicked bound to this handler's
 * view model.
 */
package feed;

import java.util.Objects;

import analytics2.BaseAnalytics;
import kotlin.Function;
import kotlin.Pair;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoGalleryClickHandler implements PhotoGalleryAdapter.OnGalleryClickListener, FunctionAdapter {

    @Override
    public final void onGalleryClicked(NewsItem.PhotoGallery newsItem) {
        FeedViewModel viewModel = this.viewModel;
        Objects.requireNonNull(viewModel);
        BaseAnalytics analytics = viewModel.analyticsTracker;

        long newsId = newsItem.newsId;
        String url = newsItem.url;
        String rubricName = viewModel.rubricKey;
        int position = newsItem.position;
        Objects.requireNonNull(analytics);
        // url and rubricName must be non-null; checkNotNullParameter throws otherwise, before
        // anything is logged.
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(rubricName, "rubricName");

        // For example, position 2 and id 41 in rubric main log rubric_name=main, position=2 and
        // id=41, plus the url.
        Pair[] args
                = new Pair[]{
                new Pair<>("rubric_name", rubricName),
                new Pair<>("position", String.valueOf(position)),
                new Pair<>("id", String.valueOf(newsId)),
                new Pair<>("url", url)};

        String event = "click_feed_photo_gallery";
        analytics.logEvent(
                event, args
        );

        // The gallery opens at once. The viewed record is written afterwards by
        // InsertViewedPhotoGallery.
        viewModel.linkOpener.openGallery(newsItem.newsId);
        long viewedNewsId = newsItem.newsId;
        // Runs InsertViewedPhotoGallery for this news id through bs.c_2.n in the view model's
        // scope, tying the work to the view model's lifetime.
        bs.c_2.n(
                androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
                null, 0,
                new InsertViewedPhotoGallery(
                        viewModel,
                        viewedNewsId, null),
                3, null
        );
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return new FunctionReferenceImpl(
                1,
                this.viewModel,
                FeedViewModel.class,
                "onPhotoGalleryClicked",
                "onPhotoGalleryClicked(Lru/pelraro/mailnews/ui/feed/NewsItem$PhotoGallery;)V", 0
        );
    }

    public final FeedViewModel viewModel;



    @Override
    public final boolean equals(Object other) {
        // Equal only to another gallery listener that is also a FunctionAdapter with an equal
        // delegate, so two handlers over the same view model compare equal.
        return other instanceof PhotoGalleryAdapter.OnGalleryClickListener && other instanceof FunctionAdapter
                ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate())
                : false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }


    public PhotoGalleryClickHandler(FeedViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

}
