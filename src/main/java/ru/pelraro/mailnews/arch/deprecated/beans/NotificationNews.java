/*
 * Serializable news item for notifications that implements ArticleBean2 as a text article.
 * Identity is the news id alone: equals and hashCode use only newsId, so two items with the same
 * id count as one in sets and maps even if their titles or dates differ. DATE_COMPARATOR sorts by
 * date in ascending order, and the single imageUrl backs getImage, getImageC and getImageFull.
 */
package ru.pelraro.mailnews.arch.deprecated.beans;

import java.io.Serializable;
import java.util.Comparator;

import ru.pelraro.mailnews.arch.models.ArticleType;

public class NotificationNews implements Serializable, ArticleBean2 {
    private static final long serialVersionUID = -6047497470322540950L;
    /**
     * Returns the sign of the long difference rather than casting it to int; for example, dates
     * 5000000000 and 1 give 1, not a truncated value.
     */
    public static final Comparator<? super NotificationNews> DATE_COMPARATOR = (o1, o2) -> (o1.getDate() - o2.getDate()) == 0 ? 0 : ((o1.getDate() - o2.getDate()) > 0 ? 1 : -1);
    private long newsId;
    /**
     * Date used by DATE_COMPARATOR; it is separate from pubDate, which getPubDate returns.
     */
    private long date;
    private String title;
    private String imageUrl;
    private String rubricName;
    private String url;
    private long pubDate;

    public void setPubDate(long pubDate) {
        this.pubDate = pubDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean equals(Object another) {
        if (another == null) {
            return false;
        }

        if (this == another) {
            return true;
        }

        if (!(another instanceof NotificationNews)) {
            return false;
        }

        NotificationNews that = (NotificationNews) another;
        // Only newsId is compared; title, date and the other fields are ignored.
        return that.getNewsId() == getNewsId();
    }

    @Override
    public int getArticleType() {
        // Notification items always report the TEXT type.
        return ArticleType.TEXT.getType();
    }

    public long getDate() {
        return date;
    }

    @Override
    public String getImageC() {
        return imageUrl;
    }

    @Override
    public String getImageFull() {
        return imageUrl;
    }

    @Override
    public long getNewsId() {
        return newsId;
    }

    @Override
    public long getPubDate() {
        return pubDate;
    }

    @Override
    public String getRubricName() {
        return rubricName;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public int hashCode() {
        // Keeps only the low 32 bits of the id, so 4294967297 hashes to 1, the same as id 1;
        // equals still tells the two apart.
        return Long.valueOf(newsId).intValue();
    }

    public void setRubricName(String rubricName) {
        this.rubricName = rubricName;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setNewsId(long newsId) {
        this.newsId = newsId;
    }

    public String getImage() {
        return imageUrl;
    }

    public void setImage(String imgUrl) {
        this.imageUrl = imgUrl;
    }

    @Override
    public String getTextPreview() {
        // Notification items have no preview text.
        return null;
    }
}
