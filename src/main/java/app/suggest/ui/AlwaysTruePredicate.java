/*
 * Singleton predicate over news articles. It returns TRUE for every non-null NewsArticle; a null
 * argument fails the Kotlin null check, and an argument of another type fails the cast.
 */
package app.suggest.ui;

import kotlin.jvm.internal.Intrinsics;
import feed.NewsItem;
import rs.l_2;
import ss.m_2;

public final class AlwaysTruePredicate extends m_2 implements l_2 {
    public static final AlwaysTruePredicate INSTANCE = new AlwaysTruePredicate();

    public AlwaysTruePredicate() {
        super(1);
    }

    @Override
    public Object b(Object obj) {
        Intrinsics.checkNotNullParameter((NewsItem.NewsArticle) obj, "it");
        return Boolean.TRUE;
    }
}
