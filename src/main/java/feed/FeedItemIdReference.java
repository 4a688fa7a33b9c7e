/*
 * Turns a feed item into a string id by calling through to the FeedViewModel it wraps, as a
 * one-argument Kotlin function reference. Articles, big articles and galleries are keyed by news
 * id, ads banners by content position, and the remaining known subtypes by class text alone.
 * FeedItemClickLogger hands an instance to its base class.
 */
package feed;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import text.StringBuilders;

/** Reference to FeedViewModel.getFeedItemId: the item's class name followed by its own id, if it has one. */
public final class FeedItemIdReference extends FunctionReferenceImpl implements rs.l_2 {
    public FeedItemIdReference(Object receiver) {
        super(1, receiver, FeedViewModel.class, "getFeedItemId", "getFeedItemId(Lru/pelraro/mailnews/ui/feed/NewsItem;)Ljava/lang/String;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        NewsItem item = (NewsItem) obj;
        Intrinsics.checkNotNullParameter(item, "p0");
        // The receiver is only checked for null; none of its state goes into the id.
        Objects.requireNonNull((FeedViewModel) this.receiver);
        String className = Reflection.getOrCreateKotlinClass(item.getClass()).toString();
        StringBuilder builder;
        if (item instanceof NewsItem.NewsArticle) {
            // The class text comes first and the number is appended with no separator, so a
            // NewsArticle with news id 42 gives that class text followed directly by 42.
            builder = StringBuilders.of(className);
            builder.append(((NewsItem.NewsArticle) item).newsId);
        } else if (item instanceof NewsItem.BigNewsArticle) {
            builder = StringBuilders.of(className);
            builder.append(((NewsItem.BigNewsArticle) item).newsId);
        } else if (item instanceof NewsItem.PhotoGallery) {
            builder = StringBuilders.of(className);
            builder.append(((NewsItem.PhotoGallery) item).newsId);
        } else {
            if (item instanceof NewsItem.Header || item instanceof NewsItem.Informers || item instanceof NewsItem.Button2
                    || Intrinsics.areEqual(item, NewsItem.Empty.INSTANCE) || Intrinsics.areEqual(item, NewsItem.Loading.INSTANCE)) {
                // These subtypes carry no id, so all instances of one of them share a single
                // string.
                return className;
            }
            // Any subtype not listed, a new one included, throws here.
            if (!(item instanceof NewsItem.AdsBanner)) {
                throw new NoWhenBranchMatchedException();
            }
            builder = StringBuilders.of(className);
            builder.append(((NewsItem.AdsBanner) item).contentPosition);
        }
        return builder.toString();
    }
}
