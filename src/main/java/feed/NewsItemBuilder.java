/*
 * Turns fetched data into feed rows and numbers them from one running counter. appendNews walks a
 * batch of NewsData and adds an article row for each. After each article it may add an AdsBanner,
 * when the counter has reached the head of the provider's cachedIds. toPhotoGalleries, appendNews
 * and PositionSupplier all draw from that counter through nextPosition, and it is never reset
 * here, so positions keep rising across batches for the life of the builder.
 */
package feed;

import android.content.Context;

import app.currency.CurrencyData;
import app.suggest.ui.SelectionMode;
import app.weather.WeatherIconResolver;
import ads.banners.BannerHolder;
import ads.banners.BannerIdProvider;
import kotlin.jvm.internal.Intrinsics;
import mainpage.PhotoGalleryFeedData;
import news.util.RelativeTimeFormatter;
import ru.pelraro.mailnews.data.model.NewsData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class NewsItemBuilder {
    public static final Companion Companion = new Companion(null);
    public final BannerIdProvider adPlacement;
    public final Context context;
    public final WeatherIconResolver formatters;
    /**
     * The next position to hand out. It starts at 0 and only grows, with each nextPosition call
     * taking one.
     */
    public int positionCounter;
    public final RelativeTimeFormatter relativeTimeFormatter;

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public NewsItemBuilder(Context context2, WeatherIconResolver informerFormatters, RelativeTimeFormatter relativeTimeFormatter, BannerIdProvider bannerIdProvider) {
        this.context = context2;
        this.formatters = informerFormatters;
        this.relativeTimeFormatter = relativeTimeFormatter;
        this.adPlacement = bannerIdProvider;
    }

    /**
     * Appends rows to list in input order. When z is true the first element becomes a
     * BigNewsArticle and the rest become NewsArticle rows. Every article and every banner consumes
     * one position, and the method returns Unit.INSTANCE.
     */
    public static final Object appendNews(NewsItemBuilder newsItemBuilder, List<NewsItem> list, List<NewsData> list2, boolean z, ks.d_2 continuation) {
        NewsItem newsItem;
        Objects.requireNonNull(newsItemBuilder);
        int i = 0;
        for (Object obj : list2) {
            int i2 = i + 1;
            // The index turns negative only after the int counter overflows. This branch then
            // throws and adds no row.
            if (i < 0) {
                nk.m_2.t();
                throw null;
            }
            NewsData newsData = (NewsData) obj;
            if (z && i == 0) {
                int position = newsItemBuilder.nextPosition();
                String imageUrl = newsData.imageLargeUrl;
                // A missing large image becomes an empty string rather than null, and the row
                // starts as not viewed.
                newsItem = new NewsItem.BigNewsArticle(newsData.id, newsData.title, newsData.url, imageUrl == null ? "" : imageUrl, newsItemBuilder.relativeTimeFormatter.formatRelativeTime(newsData.dateSeconds), position, false, newsData);
            } else {
                newsItem = newsItemBuilder.toNewsItem(newsData, newsItemBuilder.nextPosition());
            }
            list.add(newsItem);
            BannerIdProvider bannerIdProvider = newsItemBuilder.adPlacement;
            // size is read after the article is added, so it equals the index the banner will
            // occupy when appended next.
            int size = list.size();
            int counter = newsItemBuilder.positionCounter;
            PositionSupplier positionSupplier = new PositionSupplier(newsItemBuilder);
            Objects.requireNonNull(bannerIdProvider);
            // Insert a banner once the counter reaches the last queued banner position
            List<Integer> positions = bannerIdProvider.cachedIds;
            NewsItem.AdsBanner adsBanner;
            // For example, with cachedIds [3, 8] and an empty list, the third article leaves the
            // counter at 3, which passes the test. The 3 is removed, the banner goes to index 3
            // with contentPosition 3, and the counter moves to 4.
            if (positions != null && !positions.isEmpty() && counter >= ((Number) kotlin.collections.CollectionsKt.first(positions)).intValue()) {
                positions.remove(kotlin.collections.CollectionsKt.first(positions));
                adsBanner = new NewsItem.AdsBanner(size, ((Number) positionSupplier.invoke()).intValue(), new BannerHolder(bannerIdProvider.config));
            } else {
                adsBanner = null;
            }
            if (adsBanner != null) {
                list.add(adsBanner);
            }
            i = i2;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Builds a Currency informer in which i becomes currencyImageRes and diffIcon becomes the
     * change icon. isIncrement is true whenever diffIsMinus is false, and the rate is formatted
     * through formatters.decimalFormat.
     */
    public static final NewsItem.Informers.Currency toCurrencyItem(NewsItemBuilder newsItemBuilder, CurrencyData currencyData, int i) {
        Objects.requireNonNull(newsItemBuilder);
        String rate = newsItemBuilder.formatters.decimalFormat.format(Float.valueOf(currencyData.rate));
        Intrinsics.checkNotNullExpressionValue(rate, "currencyRateFormatter.format(rate)");
        return new NewsItem.Informers.Currency(i, currencyData.diffIcon, rate, currencyData.url, !currencyData.diffIsMinus, currencyData.currencyType);
    }

    /**
     * Returns the current counter and then advances it, so successive calls give 0, 1, 2 and so
     * on.
     */
    public final int nextPosition() {
        int i = this.positionCounter;
        this.positionCounter = i + 1;
        return i;
    }

    /**
     * Maps each gallery in order, giving each the next position and a not-viewed state, and turns
     * photosCount into text.
     */
    public final List<NewsItem.PhotoGallery> toPhotoGalleries(List<PhotoGalleryFeedData> list) {
        ArrayList<NewsItem.PhotoGallery> arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<PhotoGalleryFeedData> it = list.iterator();
        while (it.hasNext()) {
            PhotoGalleryFeedData photoGalleryFeedData = (PhotoGalleryFeedData) it.next();
            arrayList.add(new NewsItem.PhotoGallery(photoGalleryFeedData.id, photoGalleryFeedData.title, photoGalleryFeedData.url, photoGalleryFeedData.imageUrl, String.valueOf(photoGalleryFeedData.photosCount), this.relativeTimeFormatter.formatRelativeTime(photoGalleryFeedData.date), nextPosition(), false));
        }
        return arrayList;
    }

    /**
     * Uses the small imageUrl, which may be null, with fixed defaults of not viewed, articleType 0
     * and SelectionMode.COMMON. Unlike the other builders, it takes the position from the caller.
     */
    public final NewsItem.NewsArticle toNewsItem(NewsData newsData, int i) {
        return new NewsItem.NewsArticle(newsData.id, newsData.title, newsData.url, newsData.imageUrl, this.relativeTimeFormatter.formatRelativeTime(newsData.dateSeconds), i, false, 0, SelectionMode.COMMON, newsData);
    }
}
