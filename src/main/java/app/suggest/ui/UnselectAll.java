/*
 * Singleton function that maps any news article to the result of copy$default with
 * SelectionMode.UNSELECTED. It is meant to clear selection across a list.
 */
package app.suggest.ui;

import kotlin.jvm.internal.Intrinsics;
import feed.NewsItem;
import rs.l_2;
import ss.m_2;

public final class UnselectAll extends m_2 implements l_2 {
    public static final UnselectAll INSTANCE = new UnselectAll();

    public UnselectAll() {
        super(1);
    }

    @Override
    public Object b(Object obj) {
        NewsItem.NewsArticle newsArticle = (NewsItem.NewsArticle) obj;
        Intrinsics.checkNotNullParameter(newsArticle, "it");
        // Same copy$default call shape as SelectionSetter, but with a fixed UNSELECTED mode
        // instead of a captured one.
        return NewsItem.NewsArticle.copy$default(newsArticle, 0L, null, null, null, null, 0, false, 0, SelectionMode.UNSELECTED, null, 767);
    }
}
