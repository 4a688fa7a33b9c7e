/*
 * Extends ArticleBean2 with image, source and loaded-state getters shared by MainPageNews,
 * NewsBloc and RubricPageNews.
 */
package ru.pelraro.contentapps.engine.beans;

import java.io.Serializable;

import ru.pelraro.mailnews.arch.deprecated.beans.ArticleBean2;

public interface RelatedNews extends Serializable,ArticleBean2 {
    public String getImageA();
    public String getSource();
    public boolean isLoaded();
}
