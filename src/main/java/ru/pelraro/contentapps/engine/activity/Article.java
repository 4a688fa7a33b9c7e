package ru.pelraro.contentapps.engine.activity;

import generated.resources.app.ids.LayoutIds;
import generated.resources.app.ids.ViewIds;

import ru.pelraro.contentapps.engine.adapters.ArticlePagerAdapter;

/**
 * The article screen: the pager of ArticleBase in its own layout. MailApp registers it as the
 * article activity; MainBlocksActivity opens it.
 */
public class Article extends ArticleBase {

    @Override
    public int getContentLayoutId() {
        return LayoutIds.article_pager;
    }

    @Override
    public int getViewPagerId() {
        return ViewIds.pager;
    }

    @Override
    protected ArticlePagerAdapter buildRubricItems() {
        return new ArticlePagerAdapter(this);
    }
}
