package ru.pelraro.mailnews.arch.deprecated.beans;

/**
 * The old-bean news item under its short name, as ArticleFaceParcelable reads it: getType() is
 * the article type code.
 */
public interface a_2 extends ArticleBean2 {

    default int getType() {
        return getArticleType();
    }
}
