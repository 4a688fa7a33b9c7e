/*
 * Supplies the news feed list with a comparison callback that checks each pair of feed items in
 * two ways: whether they are equal as a whole, and whether they stand for the same entry. The
 * adapter passes that callback, together with the handler it receives, to its base class
 * ResultsAdapter.
 */
package feed;

import androidx.recyclerview.widget.n_2;

import java.util.Objects;

import app.search.ui2.ResultsAdapter;
import fastlogin.MultiTaskHandler;

public final class FeedAdapter extends ResultsAdapter<NewsItem> {

    public FeedAdapter(MultiTaskHandler repository) {
        super(new FeedDiffCallback(), repository);
    }

    /**
     * Method a compares whole items, while method b compares only the field that identifies each
     * item kind, so two items can count as the same entry even when their other fields differ.
     */
    public static final class FeedDiffCallback extends n_2.d_2 {

        @Override
        public boolean a(Object oldItem, Object newItem) {
            // Objects.equals does a null check and then uses NewsItem's equals, so two nulls count
            // as equal here.
            return Objects.equals((NewsItem) oldItem, (NewsItem) newItem);
        }

        @Override
        public boolean b(Object oldItem, Object newItem) {
            NewsItem oldItem2 = (NewsItem) oldItem;
            NewsItem newItem2 = (NewsItem) newItem;

            // Each branch first requires both items to be of the same kind, so an article never
            // matches a big article with the same title; two NewsArticle items titled "X" with
            // different dates still match.
            if (oldItem2 instanceof NewsItem.NewsArticle) {
                return newItem2 instanceof NewsItem.NewsArticle
                        && Objects.equals(((NewsItem.NewsArticle) oldItem2).title,
                        ((NewsItem.NewsArticle) newItem2).title);
            } else if (oldItem2 instanceof NewsItem.BigNewsArticle) {
                return newItem2 instanceof NewsItem.BigNewsArticle
                        && Objects.equals(((NewsItem.BigNewsArticle) oldItem2).title,
                        ((NewsItem.BigNewsArticle) newItem2).title);
            } else if (oldItem2 instanceof NewsItem.Informers) {
                // Informers and AdsBanner have no key compared here, so any two items of one of
                // these kinds match.
                return newItem2 instanceof NewsItem.Informers;
            } else if (oldItem2 instanceof NewsItem.Header) {
                return newItem2 instanceof NewsItem.Header
                        && Objects.equals(((NewsItem.Header) oldItem2).text,
                        ((NewsItem.Header) newItem2).text);
            } else if (oldItem2 instanceof NewsItem.Button2) {
                // Buttons match on rubricId and photo galleries on newsId.
                return newItem2 instanceof NewsItem.Button2
                        && ((NewsItem.Button2) oldItem2).rubricId == ((NewsItem.Button2) newItem2).rubricId;
            } else if (Objects.equals(oldItem2, NewsItem.Loading.INSTANCE)) {
                return Objects.equals(newItem2, NewsItem.Loading.INSTANCE);
            } else if (Objects.equals(oldItem2, NewsItem.Empty.INSTANCE)) {
                return Objects.equals(newItem2, NewsItem.Empty.INSTANCE);
            } else if (oldItem2 instanceof NewsItem.PhotoGallery) {
                return newItem2 instanceof NewsItem.PhotoGallery
                        && ((NewsItem.PhotoGallery) oldItem2).newsId == ((NewsItem.PhotoGallery) newItem2).newsId;
            } else if (oldItem2 instanceof NewsItem.AdsBanner) {
                return newItem2 instanceof NewsItem.AdsBanner;
            }
            // Any item kind not handled above ends up at this throw.
            throw new b3.a_2();
        }
    }
}
