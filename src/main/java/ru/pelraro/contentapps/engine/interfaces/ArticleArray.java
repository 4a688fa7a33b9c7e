/*
 * Describes a source that supplies an array of articles and may handle a chosen article with a
 * Context and an alert callback. ArticleInfoArray wraps a fixed array and handles nothing itself.
 * ArticleInfo is a serializable value built either from raw fields or from a related-news, search
 * or video bean. Each bean constructor picks the display type and falls back to the full image
 * when the short one is empty. Equality and hashing use content fields only, so copies of the same
 * article built from different sources can match.
 */
package ru.pelraro.contentapps.engine.interfaces;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;

import ru.pelraro.contentapps.engine.beans.RelatedNews;
import ru.pelraro.contentapps.engine.beans.SearchNews;
import ru.pelraro.contentapps.engine.beans.VideoBean;
import ru.pelraro.mailnews.AlertHelper;

public interface ArticleArray {
    ArticleInfo[] getArticles();

    boolean handleArticle(Context context, ArticleInfo info, AlertHelper.Callback callback);

    class ArticleInfoArray implements ArticleArray {
        /**
         * Keeps the caller's array reference, so later changes to that array are visible through
         * getArticles.
         */
        ArticleInfo[] items;

        public ArticleInfoArray(ArticleInfo[] items) {
            this.items = items;
        }

        @Override
        public boolean handleArticle(Context context, ArticleInfo info, AlertHelper.Callback callback) {
            // Declines every article by returning false.
            return false;
        }

        @Override
        public ArticleInfo[] getArticles() {
            return items;
        }
    }

    class ArticleInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        public long newsId;
        public String title;
        public String textPreview;
        public long date;
        public String imageA;
        public String url;
        /**
         * TEXT is the default; every constructor sets the type explicitly anyway.
         */
        public ArticleType type = ArticleType.TEXT;
        /**
         * The two flags are fixed at construction and take no part in equality or hashing.
         */
        public final boolean flagOne;
        public final boolean flagTwo;
        /**
         * Only the full constructor sets this; the bean constructors leave it null.
         */
        public String rubricName;


        /** The short form the push code uses: no image, address or rubric. */
        public ArticleInfo(long newsId, String title, String textPreview, long date, ArticleType type) {
            this(newsId, title, textPreview, date, null, null, null, type, false, false);
        }

        /**
         * @param newsId      id новости
         * @param title       заголовк новости
         * @param url         ссылка на новость
         * @param type        тип элемента, см {@link ArticleType}
         */
        public ArticleInfo(long newsId, String title, String textPreview, long date, String imageA, String url, String rname, ArticleType type, boolean fone, boolean ftwo) {
            super();
            this.newsId = newsId;
            this.rubricName = rname;
            this.title = title;
            this.textPreview = textPreview;
            this.date = date;
            // A null type is replaced with TEXT, so type is never null after this constructor.
            this.type = type != null ? type : ArticleType.TEXT; //чтобы не падать тут
            this.imageA = imageA;
            this.url = url;
            flagOne = fone;
            flagTwo = ftwo;
        }

        /**
         * Related news always becomes TEXT and carries no rubric name.
         */
        public ArticleInfo(RelatedNews related, boolean fone, boolean ftwo) {
            newsId = related.getNewsId();
            title = related.getTitle();
            textPreview = related.getTextPreview();
            date = related.getPubDate();
            type = ArticleType.TEXT;
            imageA = related.getImageA();
            url = related.getUrl();
            // When the short image is null or empty, the full image is used instead.
            if (imageA == null || TextUtils.isEmpty(imageA)) {
                imageA = related.getImageFull();
            }
            flagOne = fone;
            flagTwo = ftwo;
        }

        public ArticleInfo(SearchNews news, boolean fone, boolean ftwo) {
            newsId = news.getNewsId();
            title = news.getTitle();
            textPreview = news.getTextPreview();
            date = news.getPubDate();
            // Matching ignores case, so "Infographics" becomes GALLERY. A null or unknown cType
            // falls through to TEXT because equalsIgnoreCase with null returns false.
            if ("video".equalsIgnoreCase(news.getcType())) {
                type = ArticleType.VIDEO;
            } else if ("gallery".equalsIgnoreCase(news.getcType()) || "infographics".equalsIgnoreCase(news.getcType())) {
                type = ArticleType.GALLERY;
            } else {
                type = ArticleType.TEXT;
            }
            imageA = news.getImageA();
            url = news.getSourceUrl();
            if (imageA == null || TextUtils.isEmpty(imageA)) {
                imageA = news.getImageFull();
            }
            flagOne = fone;
            flagTwo = ftwo;
        }

        public ArticleInfo(VideoBean videos, boolean fone, boolean ftwo) {
            // The video id fills newsId, so video and news ids share one field.
            newsId = videos.getVideoId();
            title = videos.getTitle();
            textPreview = videos.getTextPreview();
            date = videos.getPubDate();
            type = ArticleType.VIDEO;
            url = videos.getUrl();
            imageA = videos.getImageA();
            if (imageA == null || TextUtils.isEmpty(imageA)) {
                imageA = videos.getImageFull();
            }
            flagOne = fone;
            flagTwo = ftwo;
        }

        /**
         * Compares seven content fields; a must be non-null. Items that differ only in rubricName
         * or the flags count as the same article.
         */
        public boolean isSameArticle(ArticleInfo a) {
            return newsId == a.newsId
                    && date == a.date
                    && TextUtils.equals(title, a.title)
                    && TextUtils.equals(a.textPreview, textPreview)
                    && TextUtils.equals(imageA, a.imageA)
                    && type == a.type
                    && TextUtils.equals(url, a.url);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof ArticleInfo)) {
                return false;
            }
            return isSameArticle((ArticleInfo) o);
        }

        @Override
        public int hashCode() {
            // Uses the same seven fields as isSameArticle, which keeps hashCode consistent with
            // equals. Folding the high half into the low half means newsId 4294967297 (high 1, low
            // 1) becomes 4294967296 and casts to 0.
            int result = (int) (newsId ^ (newsId >>> 32));
            result = 31 * result + (int) (date ^ (date >>> 32));
            result = 31 * result + (title != null ? title.hashCode() : 0);
            result = 31 * result + (textPreview != null ? textPreview.hashCode() : 0);
            result = 31 * result + (imageA != null ? imageA.hashCode() : 0);
            result = 31 * result + (type != null ? type.hashCode() : 0);
            result = 31 * result + (url != null ? url.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            // Title and preview are skipped when empty; image and url are never printed.
            StringBuilder sb = new StringBuilder();
            sb.append("newsid").append(":").append(newsId).append(" ");
            if (!TextUtils.isEmpty(title)) {
                sb.append("title").append(":").append(title).append(" ");
            }
            if (!TextUtils.isEmpty(textPreview)) {
                sb.append("preview").append(":").append(textPreview).append(" ");
            }
            sb.append("pubdate").append(":").append(date).append(" ");
            sb.append("type").append(":").append(type.name());
            sb.append("rubricname").append(":").append(rubricName);
            return sb.toString();
        }
    }

    public static enum ArticleType {
        TEXT,
        VIDEO,
        GALLERY,
    }


}
