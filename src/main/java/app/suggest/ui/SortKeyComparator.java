package app.suggest.ui;

import app.collect.c_2;
import feed.NewsItem;
import java.util.Comparator;

/**
 * Orders articles by passing their position fields to c_2.i.
 */
public final class SortKeyComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return c_2.i(((NewsItem.NewsArticle) obj).position, ((NewsItem.NewsArticle) obj2).position);
    }
}
