/*
 * Kotlin suspend lambda with two inputs, a feed update and viewed-item data, that returns the
 * update with viewed state applied. invoke builds a fresh instance per call, stores the inputs in
 * L$0 and L$1, and runs invokeSuspend at once. Since invokeSuspend has no suspension points, the
 * merged value comes straight back. Result updates are rebuilt item by item in their original
 * order.
 */
package feed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import mainpage.ViewedItemsData;

/**
 * Combines the feed state with the viewed items: every news article and photo gallery of a
 * result is marked as viewed when its id is among the already viewed ids.
 */
@DebugMetadata(c = "ru.pelraro.mailnews.ui.feed.FeedViewModel$combineViewStateWithViewedItems$1", f = "FeedViewModel.kt", l = {}, m = "invokeSuspend")
public final class ViewedItemsCombiner extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // These hold the feed update and the viewed data given to invoke until invokeSuspend reads
    // them.
    public Object L$0;
    public Object L$1;

    public ViewedItemsCombiner(Continuation<? super ViewedItemsCombiner> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A fresh instance per call means separate combinations never share L$0 and L$1; the third
        // argument is the continuation.
        ViewedItemsCombiner viewedItemsCombiner = new ViewedItemsCombiner((Continuation) obj3);
        viewedItemsCombiner.L$0 = obj;
        viewedItemsCombiner.L$1 = obj2;
        return viewedItemsCombiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // invoke passes Unit, so on that path this check does not throw.
        ResultKt.throwOnFailure(obj);
        FeedUpdate feedUpdate = (FeedUpdate) this.L$0;
        ViewedItemsData viewedItemsData = (ViewedItemsData) this.L$1;
        if (feedUpdate instanceof FeedUpdate.Result) {
            FeedUpdate.Result result = (FeedUpdate.Result) feedUpdate;
            List<NewsItem> list = result.items;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (NewsItem feedItem : list) {
                if (feedItem instanceof NewsItem.NewsArticle) {
                    NewsItem.NewsArticle newsArticle = (NewsItem.NewsArticle) feedItem;
                    Set<Long> set = viewedItemsData.viewedNewsIds;
                    long newsId = newsArticle.newsId;
                    // The membership test replaces the item's viewed state rather than adding to
                    // it, so an item can also go back to unviewed. An article with news id 7
                    // counts as viewed only if viewedNewsIds holds 7; a 7 in
                    // viewedPhotoGalleriesIds does not count for it.
                    feedItem = NewsItem.NewsArticle.copy$default(newsArticle, 0L, null, null, null, null, 0, set.contains(new Long(newsId)), 0, null, null, 959);
                } else if (feedItem instanceof NewsItem.BigNewsArticle) {
                    NewsItem.BigNewsArticle bigNewsArticle = (NewsItem.BigNewsArticle) feedItem;
                    feedItem = new NewsItem.BigNewsArticle(bigNewsArticle.newsId, bigNewsArticle.title, bigNewsArticle.url, bigNewsArticle.imageUrl, bigNewsArticle.dateLabel, bigNewsArticle.position, viewedItemsData.viewedNewsIds.contains(new Long(bigNewsArticle.newsId)), bigNewsArticle.data);
                } else if (feedItem instanceof NewsItem.PhotoGallery) {
                    NewsItem.PhotoGallery photoGallery = (NewsItem.PhotoGallery) feedItem;
                    feedItem = new NewsItem.PhotoGallery(photoGallery.newsId, photoGallery.title, photoGallery.url, photoGallery.imageUrl, photoGallery.photosCount, photoGallery.dateLabel, photoGallery.position, viewedItemsData.viewedPhotoGalleriesIds.contains(new Long(photoGallery.newsId)));
                }
                // Other subtypes are added unchanged, so the list keeps its length and order.
                arrayList.add(feedItem);
            }
            feedUpdate = new FeedUpdate.Result(arrayList);
        }
        // Updates that are not a Result are returned as received.
        return feedUpdate;
    }
}
