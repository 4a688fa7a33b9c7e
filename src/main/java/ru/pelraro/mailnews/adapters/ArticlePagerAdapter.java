package ru.pelraro.mailnews.adapters;

import androidx.fragment.app.Fragment;

import ru.pelraro.contentapps.engine.activity.ArticleBase;
import ru.pelraro.contentapps.engine.fragment.ArticleFragment;

public class ArticlePagerAdapter extends ru.pelraro.contentapps.engine.adapters.ArticlePagerAdapter {

    public ArticlePagerAdapter(ArticleBase articleActivity) {
        super(articleActivity);
    }

    /** The pages' articles, in page order (empty when built without a bean). */
    protected java.util.List<ru.pelraro.contentapps.engine.interfaces.ArticleArray.ArticleInfo> articles = new java.util.ArrayList<>();

    public ArticlePagerAdapter(ArticleBase articleActivity, ru.pelraro.mailnews.arch.deprecated.beans.articles.ArticlesBean bean) {
        this(articleActivity);
        if (bean != null) {
            articles = bean.getArticles();
        }
    }

	/**
	 * Each page is a new article page built from the article at that position (the pager's page kind, which it
	 * tells when it is shown, so that it loads).
	 */
	@Override
	public Fragment getItem(int position) {
        return ArticleFragment.newInstance(articles.get(position));
    }


}
