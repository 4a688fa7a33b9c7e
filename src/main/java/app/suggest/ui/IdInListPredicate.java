/*
 * Predicate that returns TRUE when a news article's newsId appears in the given list of ids.
 */
package app.suggest.ui;

import kotlin.jvm.internal.Intrinsics;
import feed.NewsItem;
import java.util.List;
import rs.l_2;
import ss.m_2;

public final class IdInListPredicate extends m_2 implements l_2 {
    public final List<Long> $ids;

    public IdInListPredicate(List<Long> list) {
        super(1);
        this.$ids = list;
    }

    @Override
    public Object b(Object obj) {
        NewsItem.NewsArticle newsArticle = (NewsItem.NewsArticle) obj;
        Intrinsics.checkNotNullParameter(newsArticle, "it");
        // Membership is tested with List.contains, so it depends on the list's equals-based
        // lookup. Duplicate ids in $ids do not change the result.
        return Boolean.valueOf(this.$ids.contains(newsArticle.newsId));
    }
}
