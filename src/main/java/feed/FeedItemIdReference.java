package feed;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import text.StringBuilders;

/** Reference to FeedViewModel.getFeedItemId: the item's class name followed by its own id, if it has one. */
public final class FeedItemIdReference extends FunctionReferenceImpl implements Function1 {
    public FeedItemIdReference(Object receiver) {
        super(1, receiver, FeedViewModel.class, "getFeedItemId", "getFeedItemId(Lru/pelraro/mailnews/ui/feed/FeedItemUi;)Ljava/lang/String;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        FeedItemUi item = (FeedItemUi) obj;
        Intrinsics.checkNotNullParameter(item, "p0");
        Objects.requireNonNull((FeedViewModel) this.receiver);
        String className = Reflection.getOrCreateKotlinClass(item.getClass()).toString();
        StringBuilder builder;
        if (item instanceof FeedItemUi.NewsArticle) {
            builder = StringBuilders.of(className);
            builder.append(((FeedItemUi.NewsArticle) item).newsId);
        } else if (item instanceof FeedItemUi.BigNewsArticle) {
            builder = StringBuilders.of(className);
            builder.append(((FeedItemUi.BigNewsArticle) item).newsId);
        } else if (item instanceof FeedItemUi.PhotoGallery) {
            builder = StringBuilders.of(className);
            builder.append(((FeedItemUi.PhotoGallery) item).newsId);
        } else {
            if (item instanceof FeedItemUi.Header || item instanceof FeedItemUi.Informers || item instanceof FeedItemUi.Button
                    || Intrinsics.areEqual(item, FeedItemUi.Empty.INSTANCE) || Intrinsics.areEqual(item, FeedItemUi.Loading.INSTANCE)) {
                return className;
            }
            if (!(item instanceof FeedItemUi.AdsBanner)) {
                throw new NoWhenBranchMatchedException();
            }
            builder = StringBuilders.of(className);
            builder.append(((FeedItemUi.AdsBanner) item).contentPosition);
        }
        return builder.toString();
    }
}
