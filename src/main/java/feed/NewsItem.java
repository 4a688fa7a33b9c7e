/*
 * Defines the immutable row models of a news feed list, each nested subclass carrying the values
 * one kind of row shows, with field-by-field equals and hashCode so two rows compare equal when
 * all their fields match. NewsItemBuilder creates the article, gallery and banner rows and numbers
 * them from one shared position counter. Empty and Loading carry no data and expose a shared
 * INSTANCE for identity comparison. Constructors use Kotlin's Intrinsics.checkNotNullParameter,
 * which throws as soon as a checked reference argument is null.
 */
package feed;

import app.search.ui2.ResultItem;
import app.suggest.ui.SelectionMode;
import ads.banners.BannerHolder;
import kotlin.jvm.internal.Intrinsics;
import format.BuilderEnd;
import a.HashCodes;
import outline.StringBuilders;
import ru.pelraro.mailnews.data.model.NewsData;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Objects;

/**
 * Common base of every feed row. It adds no state and no equals, so subclasses that don't override
 * equality, Empty and Loading, compare by identity.
 */
public abstract class NewsItem implements ResultItem {
    public NewsItem() {
    }

    /**
     * Every subclass calls this overload with null. The marker argument is never read and only
     * gives the constructor a distinct signature.
     */
    public NewsItem(DefaultConstructorMarker defaultConstructorMarker) {
    }

    /**
     * Row linking to a rubric. It pairs the rubric's numeric id and title with a label text, and
     * neither string may be null.
     */
    public static final class Button2 extends NewsItem {
        public final long rubricId;
        public final String rubricTitle;
        public final String text;

        /**
         * Arguments map in order to rubricId, rubricTitle and text. A null title or text throws
         * before any field is assigned.
         */
        public Button2(long j, String str, String str2) {
            super(null);
            Intrinsics.checkNotNullParameter(str, "rubricTitle");
            Intrinsics.checkNotNullParameter(str2, "text");
            this.rubricId = j;
            this.rubricTitle = str;
            this.text = str2;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Button2)) {
                return false;
            }
            Button2 button2 = (Button2) obj;
            // Tests the id first, then both strings with the null-safe Intrinsics.areEqual, and
            // all three must match.
            if (this.rubricId != button2.rubricId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.rubricTitle, button2.rubricTitle)) {
                return false;
            }
            return Intrinsics.areEqual(this.text, button2.text);
        }

        @Override
        public int hashCode() {
            // Folds the 64-bit id into an int the way Long.hashCode does, high half XOR low half,
            // scales it by 31, and passes it through HashCodes.combine with rubricTitle before
            // text's hash is added. For rubricId 5 the folded value is 5, giving 155 before the
            // title is combined.
            return this.text.hashCode() + HashCodes.combine(this.rubricTitle, ((int) (this.rubricId ^ (this.rubricId >>> 32))) * 31, 31);
        }

        @Override
        public String toString() {
            // The printed name is Button, not Button2, so log output will not match a search for
            // the class name.
            StringBuilder builder = StringBuilders.create("Button(rubricId=");
            builder.append(this.rubricId);
            builder.append(", rubricTitle=");
            builder.append(this.rubricTitle);
            builder.append(", text=");
            return BuilderEnd.appendAndClose(builder, this.text, ')');
        }
    }

    /**
     * Ad slot row. appendNews sets uiPosition to the list index where the banner is inserted and
     * takes contentPosition from the same counter that numbers articles. The BannerHolder is
     * accepted without a null check.
     */
    public static final class AdsBanner extends NewsItem {
        public final BannerHolder bannerReceiver;
        public final int contentPosition;
        public final int uiPosition;

        public AdsBanner(int i, int i2, BannerHolder bannerHolder) {
            super(null);
            this.uiPosition = i;
            this.contentPosition = i2;
            this.bannerReceiver = bannerHolder;
        }

        public final String withHttps(String str) {
            if (str != null) {
                return "https://" + str + '/';
            }
            return null;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AdsBanner)) {
                return false;
            }
            AdsBanner adsBanner = (AdsBanner) obj;
            // Both positions must match before the holders are compared null-safely, so the same
            // holder at another index is a different row.
            if (this.uiPosition != adsBanner.uiPosition) {
                return false;
            }
            if (this.contentPosition != adsBanner.contentPosition) {
                return false;
            }
            return Intrinsics.areEqual(this.bannerReceiver, adsBanner.bannerReceiver);
        }

        @Override
        public int hashCode() {
            // Positions are mixed in order, so swapped values hash differently. uiPosition 3 with
            // contentPosition 7 gives (3*31+7)*31 = 3100, while 7 with 3 gives 6820, each before
            // the holder's hash is added.
            return this.bannerReceiver.hashCode() + (((this.uiPosition * 31) + this.contentPosition) * 31);
        }

        @Override
        public String toString() {
            StringBuilder builder = StringBuilders.create("AdsBanner(uiPosition=");
            builder.append(this.uiPosition);
            builder.append(", contentPosition=");
            builder.append(this.contentPosition);
            builder.append(", bannerReceiver=");
            builder.append(this.bannerReceiver);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * Highlighted article row. appendNews uses it for the first item of a batch when asked,
     * filling imageUrl from the large image or with an empty string, and starting with isViewed
     * false.
     */
    public static final class BigNewsArticle extends NewsItem {
        public final NewsData data;
        public final String dateLabel;
        public final String imageUrl;
        public final boolean isViewed;
        public final long newsId;
        public final int position;
        public final String title;
        public final String url;

        /**
         * Parameter order is newsId, title, url, imageUrl, dateLabel, position, isViewed, data.
         * Only title, url and dateLabel are checked for null.
         */
        public BigNewsArticle(long j, String str, String str2, String str3, String str4, int i, boolean z, NewsData newsData) {
            super(null);
            Intrinsics.checkNotNullParameter(str, "title");
            Intrinsics.checkNotNullParameter(str2, "url");
            Intrinsics.checkNotNullParameter(str4, "dateLabel");
            this.newsId = j;
            this.title = str;
            this.url = str2;
            this.imageUrl = str3;
            this.dateLabel = str4;
            this.position = i;
            this.isViewed = z;
            this.data = newsData;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BigNewsArticle)) {
                return false;
            }
            BigNewsArticle bigNewsArticle = (BigNewsArticle) obj;
            // All eight fields must match, including position and isViewed. The same article at
            // another position, or once marked viewed, therefore counts as a different row.
            if (this.newsId != bigNewsArticle.newsId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, bigNewsArticle.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.url, bigNewsArticle.url)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.imageUrl, bigNewsArticle.imageUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.dateLabel, bigNewsArticle.dateLabel)) {
                return false;
            }
            if (this.position != bigNewsArticle.position) {
                return false;
            }
            if (this.isViewed != bigNewsArticle.isViewed) {
                return false;
            }
            return Intrinsics.areEqual(this.data, bigNewsArticle.data);
        }

        @Override
        public int hashCode() {
            // Fields are chained in constructor order, id fold, title, url, imageUrl, then
            // dateLabel, through HashCodes.combine with multiplier 31 before position is added and
            // the sum is scaled by 31.
            int a2 = HashCodes.combine(this.url, HashCodes.combine(this.title, ((int) (this.newsId ^ (this.newsId >>> 32))) * 31, 31), 31);
            int a3 = HashCodes.combine(this.imageUrl, a2, 31);
            int i = (HashCodes.combine(this.dateLabel, a3, 31) + this.position) * 31;
            // A true flag contributes 1 and false contributes 0 before the last scaling by 31 and
            // the addition of data's hash.
            int viewed = this.isViewed ? 1 : 0;
            return this.data.hashCode() + ((i + viewed) * 31);
        }

        @Override
        public String toString() {
            // This row is logged under the name NewsBig.
            StringBuilder builder = StringBuilders.create("NewsBig(id=");
            builder.append(this.newsId);
            builder.append(", title=");
            builder.append(this.title);
            builder.append(", url=");
            builder.append(this.url);
            builder.append(", imageUrl=");
            builder.append(this.imageUrl);
            builder.append(", dateLabel=");
            builder.append(this.dateLabel);
            builder.append(", position=");
            builder.append(this.position);
            builder.append(", isViewed=");
            builder.append(this.isViewed);
            builder.append(", data=");
            builder.append(this.data);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * Placeholder row with no data. Because equals is never overridden in its hierarchy, only the
     * same object compares equal, so callers should use INSTANCE, since a freshly constructed
     * Empty never equals it.
     */
    public static final class Empty extends NewsItem {
        public static final Empty INSTANCE = new Empty();

        public Empty() {
            super(null);
        }
    }

    /**
     * Section title row whose only content is its non-null text. Equality and hash follow that
     * text alone, so two headers with the same wording are interchangeable.
     */
    public static final class Header extends NewsItem {
        public final String text;

        public Header(String str) {
            super(null);
            Intrinsics.checkNotNullParameter(str, "text");
            this.text = str;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Header)) {
                return false;
            }
            Header header = (Header) obj;
            return Intrinsics.areEqual(this.text, header.text);
        }

        @Override
        public int hashCode() {
            return this.text.hashCode();
        }

        @Override
        public String toString() {
            return BuilderEnd.appendAndClose(StringBuilders.create("Header(text="), this.text, ')');
        }
    }

    /**
     * Row that bundles two currency informers, held as usd and eur, with one weather informer.
     * Each part is compared through its own equals.
     */
    public static final class Informers extends NewsItem {
        public final Currency usd;
        public final Currency eur;
        public final Weather weather;

        public Informers(Currency currency, Currency currency2, Weather weather2) {
            super(null);
            this.usd = currency;
            this.eur = currency2;
            this.weather = weather2;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Informers)) {
                return false;
            }
            Informers informers = (Informers) obj;
            if (!Intrinsics.areEqual(this.usd, informers.usd)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.eur, informers.eur)) {
                return false;
            }
            return Intrinsics.areEqual(this.weather, informers.weather);
        }

        @Override
        public int hashCode() {
            // Hashes are combined in the order usd, eur, weather, and each running value is scaled
            // by 31 before the next is added.
            return this.weather.hashCode() + ((this.eur.hashCode() + (this.usd.hashCode() * 31)) * 31);
        }

        @Override
        public String toString() {
            StringBuilder builder = StringBuilders.create("Informers(usd=");
            builder.append(this.usd);
            builder.append(", eur=");
            builder.append(this.eur);
            builder.append(", weather=");
            builder.append(this.weather);
            builder.append(')');
            return builder.toString();
        }

        /**
         * One currency informer, holding the currency icon resource, the change-direction icon
         * resource, the formatted rate text, a tap link, whether the rate went up, and the
         * currency type. NewsItemBuilder.toCurrencyItem sets isIncrement to the negation of the
         * data's minus flag.
         */
        public static final class Currency {
            public final int currencyImageRes;
            public final int incrementImageRes;
            public final boolean isIncrement;
            public final String link;
            public final String rate;
            public final app.currency.Currency type;

            /**
             * Only link and type are checked, so rate is accepted as null.
             */
            public Currency(int i, int i2, String str, String str2, boolean z, app.currency.Currency currency) {
                Intrinsics.checkNotNullParameter(str2, "link");
                Intrinsics.checkNotNullParameter(currency, "type");
                this.currencyImageRes = i;
                this.incrementImageRes = i2;
                this.rate = str;
                this.link = str2;
                this.isIncrement = z;
                this.type = currency;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Currency)) {
                    return false;
                }
                Currency currency = (Currency) obj;
                if (this.currencyImageRes != currency.currencyImageRes) {
                    return false;
                }
                if (this.incrementImageRes != currency.incrementImageRes) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.rate, currency.rate)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.link, currency.link)) {
                    return false;
                }
                if (this.isIncrement != currency.isIncrement) {
                    return false;
                }
                // The type is compared by reference, not with equals.
                return this.type == currency.type;
            }

            @Override
            public int hashCode() {
                // The seed comes from the two resource ids. With 2 and 3 it is (2*31+3)*31 = 2015,
                // after which rate, link, isIncrement as 1 or 0, and type's hash follow in turn.
                int a2 = HashCodes.combine(this.link, HashCodes.combine(this.rate, ((this.currencyImageRes * 31) + this.incrementImageRes) * 31, 31), 31);
                int i = this.isIncrement ? 1 : 0;
                return this.type.hashCode() + ((a2 + i) * 31);
            }

            @Override
            public String toString() {
                StringBuilder builder = StringBuilders.create("Currency(currencyImageRes=");
                builder.append(this.currencyImageRes);
                builder.append(", incrementImageRes=");
                builder.append(this.incrementImageRes);
                builder.append(", rate=");
                builder.append(this.rate);
                builder.append(", link=");
                builder.append(this.link);
                builder.append(", isIncrement=");
                builder.append(this.isIncrement);
                builder.append(", type=");
                builder.append(this.type);
                builder.append(')');
                return builder.toString();
            }
        }

        /**
         * Weather informer holding an optional icon resource, the degrees text and a link.
         * imageRes is the only field allowed to be null.
         */
        public static final class Weather {
            public final String degrees;
            public final Integer imageRes;
            public final String url;

            public Weather(Integer num, String str, String str2) {
                Intrinsics.checkNotNullParameter(str, "degrees");
                Intrinsics.checkNotNullParameter(str2, "url");
                this.imageRes = num;
                this.degrees = str;
                this.url = str2;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Weather)) {
                    return false;
                }
                Weather weather = (Weather) obj;
                if (!Intrinsics.areEqual(this.imageRes, weather.imageRes)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.degrees, weather.degrees)) {
                    return false;
                }
                return Intrinsics.areEqual(this.url, weather.url);
            }

            @Override
            public int hashCode() {
                Integer num = this.imageRes;
                // A null imageRes contributes 0, so the seed is 0 before degrees and url are mixed
                // in.
                return this.url.hashCode() + HashCodes.combine(this.degrees, (num == null ? 0 : num.hashCode()) * 31, 31);
            }

            @Override
            public String toString() {
                StringBuilder builder = StringBuilders.create("Weather(imageRes=");
                builder.append(this.imageRes);
                builder.append(", degrees=");
                builder.append(this.degrees);
                builder.append(", url=");
                return BuilderEnd.appendAndClose(builder, this.url, ')');
            }
        }
    }

    /**
     * Progress row that, like Empty, has identity equality, so it should be compared through
     * INSTANCE.
     */
    public static final class Loading extends NewsItem {
        public static final Loading INSTANCE = new Loading();

        public Loading() {
            super(null);
        }
    }

    /**
     * Standard article row. Unlike BigNewsArticle it also carries articleType and viewState, and
     * both viewState and data must be non-null. toNewsItem builds it with isViewed false,
     * articleType 0 and SelectionMode.COMMON.
     */
    public static final class NewsArticle extends NewsItem {
        public final int articleType;
        public final NewsData data;
        public final String dateLabel;
        public final String imageUrl;
        public final boolean isViewed;
        public final long newsId;
        public final int position;
        public final SelectionMode viewState;
        public final String title;
        public final String url;

        /**
         * Builds a changed copy in which each bit of the last argument, 1, 2, 4 up to 512 in
         * constructor order from newsId to data, keeps the original's field when set and takes the
         * passed value when clear. A mask of 959, all ten bits except 64, keeps everything but
         * isViewed, which comes from z. The result goes through the same null checks as the
         * constructor.
         */
        public static NewsArticle copy$default(NewsArticle newsArticle, long j, String str, String str2, String str3, String str4, int i, boolean z, int i2, SelectionMode selectionMode, NewsData newsData, int i3) {
            int i4 = i3;
            long j2 = (i4 & 1) != 0 ? newsArticle.newsId : j;
            String str5 = (i4 & 2) != 0 ? newsArticle.title : str;
            String str6 = (i4 & 4) != 0 ? newsArticle.url : str2;
            String str7 = (i4 & 8) != 0 ? newsArticle.imageUrl : str3;
            String str8 = (i4 & 16) != 0 ? newsArticle.dateLabel : str4;
            int i5 = (i4 & 32) != 0 ? newsArticle.position : i;
            boolean z2 = (i4 & 64) != 0 ? newsArticle.isViewed : z;
            int i6 = (i4 & 128) != 0 ? newsArticle.articleType : i2;
            SelectionMode selectionMode2 = (i4 & 256) != 0 ? newsArticle.viewState : selectionMode;
            NewsData newsData2 = (i4 & 512) != 0 ? newsArticle.data : newsData;
            Objects.requireNonNull(newsArticle);
            Intrinsics.checkNotNullParameter(str5, "title");
            Intrinsics.checkNotNullParameter(str6, "url");
            Intrinsics.checkNotNullParameter(str8, "dateLabel");
            Intrinsics.checkNotNullParameter(selectionMode2, "viewState");
            Intrinsics.checkNotNullParameter(newsData2, "data");
            return new NewsArticle(j2, str5, str6, str7, str8, i5, z2, i6, selectionMode2, newsData2);
        }

        /**
         * Parameter order is newsId, title, url, imageUrl, dateLabel, position, isViewed,
         * articleType, viewState, data. imageUrl is the only reference left unchecked.
         */
        public NewsArticle(long j, String str, String str2, String str3, String str4, int i, boolean z, int i2, SelectionMode selectionMode, NewsData newsData) {
            super(null);
            Intrinsics.checkNotNullParameter(str, "title");
            Intrinsics.checkNotNullParameter(str2, "url");
            Intrinsics.checkNotNullParameter(str4, "dateLabel");
            Intrinsics.checkNotNullParameter(selectionMode, "viewState");
            Intrinsics.checkNotNullParameter(newsData, "data");
            this.newsId = j;
            this.title = str;
            this.url = str2;
            this.imageUrl = str3;
            this.dateLabel = str4;
            this.position = i;
            this.isViewed = z;
            this.articleType = i2;
            this.viewState = selectionMode;
            this.data = newsData;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NewsArticle)) {
                return false;
            }
            NewsArticle newsArticle = (NewsArticle) obj;
            if (this.newsId != newsArticle.newsId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, newsArticle.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.url, newsArticle.url)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.imageUrl, newsArticle.imageUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.dateLabel, newsArticle.dateLabel)) {
                return false;
            }
            // As with BigNewsArticle, position, isViewed, articleType and viewState all take part,
            // so changing the view state yields an unequal row.
            if (this.position != newsArticle.position) {
                return false;
            }
            if (this.isViewed != newsArticle.isViewed) {
                return false;
            }
            if (this.articleType != newsArticle.articleType) {
                return false;
            }
            // The viewState is compared by reference.
            if (this.viewState != newsArticle.viewState) {
                return false;
            }
            return Intrinsics.areEqual(this.data, newsArticle.data);
        }

        @Override
        public int hashCode() {
            int a2 = HashCodes.combine(this.url, HashCodes.combine(this.title, ((int) (this.newsId ^ (this.newsId >>> 32))) * 31, 31), 31);
            String str = this.imageUrl;
            // A null imageUrl adds 0 here instead of calling hashCode.
            int a3 = (HashCodes.combine(this.dateLabel, (a2 + (str == null ? 0 : str.hashCode())) * 31, 31) + this.position) * 31;
            int i = this.isViewed ? 1 : 0;
            // The tail of the chain adds isViewed as 1 or 0, then articleType, viewState's hash
            // and data's hash, scaling the running value by 31 before each addition.
            return this.data.hashCode() + ((this.viewState.hashCode() + ((((a3 + i) * 31) + this.articleType) * 31)) * 31);
        }

        @Override
        public String toString() {
            // This row is logged under the name News.
            StringBuilder builder = StringBuilders.create("News(id=");
            builder.append(this.newsId);
            builder.append(", title=");
            builder.append(this.title);
            builder.append(", url=");
            builder.append(this.url);
            builder.append(", imageUrl=");
            builder.append(this.imageUrl);
            builder.append(", dateLabel=");
            builder.append(this.dateLabel);
            builder.append(", position=");
            builder.append(this.position);
            builder.append(", isViewed=");
            builder.append(this.isViewed);
            builder.append(", articleType=");
            builder.append(this.articleType);
            builder.append(", viewState=");
            builder.append(this.viewState);
            builder.append(", data=");
            builder.append(this.data);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * Gallery row whose five strings are all required, with photosCount held as text that
     * toPhotoGalleries fills through String.valueOf. No NewsData is attached, so equality covers
     * just these eight fields.
     */
    public static final class PhotoGallery extends NewsItem {
        public final String dateLabel;
        public final String imageUrl;
        public final boolean isViewed;
        public final long newsId;
        public final String photosCount;
        public final int position;
        public final String title;
        public final String url;

        /**
         * Parameter order is newsId, title, url, imageUrl, photosCount, dateLabel, position,
         * isViewed.
         */
        public PhotoGallery(long j, String str, String str2, String str3, String str4, String str5, int i, boolean z) {
            super(null);
            Intrinsics.checkNotNullParameter(str, "title");
            Intrinsics.checkNotNullParameter(str2, "url");
            Intrinsics.checkNotNullParameter(str3, "imageUrl");
            Intrinsics.checkNotNullParameter(str4, "photosCount");
            Intrinsics.checkNotNullParameter(str5, "dateLabel");
            this.newsId = j;
            this.title = str;
            this.url = str2;
            this.imageUrl = str3;
            this.photosCount = str4;
            this.dateLabel = str5;
            this.position = i;
            this.isViewed = z;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PhotoGallery)) {
                return false;
            }
            PhotoGallery photoGallery = (PhotoGallery) obj;
            if (this.newsId != photoGallery.newsId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, photoGallery.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.url, photoGallery.url)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.imageUrl, photoGallery.imageUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.photosCount, photoGallery.photosCount)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.dateLabel, photoGallery.dateLabel)) {
                return false;
            }
            if (this.position != photoGallery.position) {
                return false;
            }
            // isViewed is the last test, since this row has no data field to compare.
            return this.isViewed == photoGallery.isViewed;
        }

        @Override
        public int hashCode() {
            // The nested combines run from the inside out: the id fold seeds title, followed by
            // url, imageUrl, photosCount and dateLabel, and then position is added and the sum is
            // scaled by 31.
            int a2 = (HashCodes.combine(this.dateLabel, HashCodes.combine(this.photosCount, HashCodes.combine(this.imageUrl, HashCodes.combine(this.url, HashCodes.combine(this.title, ((int) (this.newsId ^ (this.newsId >>> 32))) * 31, 31), 31), 31), 31), 31) + this.position) * 31;
            int i = this.isViewed ? 1 : 0;
            // isViewed is added unscaled as the final term, so two galleries that differ only
            // there hash exactly one apart.
            return a2 + i;
        }

        @Override
        public String toString() {
            StringBuilder builder = StringBuilders.create("PhotoGallery(id=");
            builder.append(this.newsId);
            builder.append(", title=");
            builder.append(this.title);
            builder.append(", url=");
            builder.append(this.url);
            builder.append(", imageUrl=");
            builder.append(this.imageUrl);
            builder.append(", photosCount=");
            builder.append(this.photosCount);
            builder.append(", dateLabel=");
            builder.append(this.dateLabel);
            builder.append(", position=");
            builder.append(this.position);
            builder.append(", isViewed=");
            return androidx.recyclerview.widget.u_2.a(builder, this.isViewed, ')');
        }
    }
}
