package ru.pelraro.mailnews.arch.deprecated.beans;

/**
 * A news item of the old beans (favorites, search, galleries, notifications) as an article face
 * reads it.
 */
public interface ArticleBean2 {

    int getArticleType();

    String getImageC();

    String getImageFull();

    long getNewsId();

    long getPubDate();

    String getRubricName();

    String getTextPreview();

    String getTitle();

    String getUrl();
}
