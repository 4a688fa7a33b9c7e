package ru.pelraro.mailnews.arch.deprecated.beans.articles;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ru.pelraro.contentapps.engine.interfaces.ArticleArray;

/**
 * The articles an article pager shows, in page order (the older Article builds its adapter from it).
 */
public class ArticlesBean implements Serializable {

    private final ArrayList<ArticleArray.ArticleInfo> articles = new ArrayList<ArticleArray.ArticleInfo>();

    public ArticlesBean(List<ArticleArray.ArticleInfo> articles) {
        if (articles != null) {
            this.articles.addAll(articles);
        }
    }

    public List<ArticleArray.ArticleInfo> getArticles() {
        return articles;
    }

    public int size() {
        return articles.size();
    }
}
