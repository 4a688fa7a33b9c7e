/*
 * Function that returns a news article with the captured SelectionMode applied. It is built by
 * NewsArticle.copy$default rather than by changing fields on the input.
 */
package app.suggest.ui;

import kotlin.jvm.internal.Intrinsics;
import feed.NewsItem;
import rs.l_2;
import ss.m_2;

public final class SelectionSetter extends m_2 implements l_2 {
    public final SelectionMode $selection;

    public SelectionSetter(SelectionMode selectionMode) {
        super(1);
        this.$selection = selectionMode;
    }

    @Override
    public Object b(Object obj) {
        NewsItem.NewsArticle newsArticle = (NewsItem.NewsArticle) obj;
        Intrinsics.checkNotNullParameter(newsArticle, "it");
        // $selection is passed to copy$default along with zero and null arguments and the mask
        // 767; no field of the input is set here.
        return NewsItem.NewsArticle.copy$default(newsArticle, 0L, null, null, null, null, 0, false, 0, this.$selection, null, 767);
    }
}
