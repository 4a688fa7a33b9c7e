package ru.pelraro.mailnews.arch.deprecated.beans;

/**
 * A pushed news item as the push listener keeps it (the engine's NotificationNews): what its
 * notification shows, and when it was stored (items older than a day are dropped).
 */
public interface NotificationItem extends NotificationBean {

    String getTitle();

    String getImage();

    String getUrl();

    String getRubricName();

    long getPubDate();

    long getStoreDate();

    void setId(long id);

    void setTitle(String title);

    void setImage(String image);

    void setRubricName(String rubricName);

    void setPubDate(long pubDate);

    void setStoreDate(long storeDate);

    /** Makes the empty item the stored values are read into. */
    interface Creator {
        NotificationItem create();
    }
}
