package ru.pelraro.mailnews.adapters;

import android.support.v4.app.Fragment;

import ru.pelraro.contentapps.engine.activity.ArticleBase;
import ru.pelraro.contentapps.engine.fragment.ArticleFragmentBase;

public class ArticlePagerAdapter extends ru.pelraro.contentapps.engine.adapters.ArticlePagerAdapter {

    public ArticlePagerAdapter(ArticleBase articleActivity) {
        super(articleActivity);
    }

	/**
	 * Each page is a new ArticleFragmentBase built from the article at that position.
	 */
	@Override
	public Fragment getItem(int position) {
        return ArticleFragmentBase.newInstance(articles.get(position));
    }


}
