package app.suggest.ui;

import kotlin.comparisons.ComparisonsKt;
import feed.NewsItem;
import java.util.Comparator;

/**
 * Orders articles by comparing their position fields with compareValues.
 */
public final class SortKeyComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((NewsItem.NewsArticle) obj).position, ((NewsItem.NewsArticle) obj2).position);
    }
}
