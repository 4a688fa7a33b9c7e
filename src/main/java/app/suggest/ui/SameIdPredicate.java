/*
 * Predicate that matches news articles with the same newsId as the captured article, whether or
 * not they are the same object.
 */
package app.suggest.ui;

import kotlin.jvm.internal.Intrinsics;
import feed.NewsItem;
import rs.l_2;
import ss.m_2;

public final class SameIdPredicate extends m_2 implements l_2 {
    public final NewsItem.NewsArticle $item;

    public SameIdPredicate(NewsItem.NewsArticle newsArticle) {
        super(1);
        this.$item = newsArticle;
    }

    @Override
    public Object b(Object obj) {
        NewsItem.NewsArticle newsArticle = (NewsItem.NewsArticle) obj;
        Intrinsics.checkNotNullParameter(newsArticle, "it");
        // Only newsId is compared with ==, so an edited copy of the same article still matches.
        return Boolean.valueOf(newsArticle.newsId == this.$item.newsId);
    }
}
