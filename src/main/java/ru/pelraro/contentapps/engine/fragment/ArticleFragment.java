package ru.pelraro.contentapps.engine.fragment;

import android.os.Bundle;

import ru.pelraro.contentapps.engine.interfaces.ArticleArray.ArticleInfo;

/**
 * One page of the article pager (ArticleBase, ArticlePagerAdapter): the article fragment with the
 * calls the pager makes on its pages and the loaders make on the article kind.
 */
public class ArticleFragment extends ArticleFragmentBase {

    /**
     * The article goes under "newsid", the key ArticleFragmentBase reads back in onCreate.
     */
    public static ArticleFragment newInstance(ArticleInfo info) {
        ArticleFragment f = new ArticleFragment();
        Bundle b = new Bundle();
        b.putSerializable("newsid", info);
        f.setArguments(b);
        return f;
    }

    public boolean isTextArticle() {
        return isArticleMode();
    }

    public boolean isGalleryArticle() {
        return isGalleryMode();
    }

    /** The pager's screen: the pager names its current page before the page is attached. */
    public ru.pelraro.contentapps.engine.activity.ArticleBase host;

    /**
     * The page became the pager's current one.
     */
    public void onSelected() {
        // Before onCreate the article is still only in the arguments.
        onVisible(host, getArticleInfo() != null ? getArticleInfo() : (ArticleInfo) getArguments().getSerializable("newsid"), true);
    }

    /**
     * The host resumed and the session asks for fresh data: the page reloads as on a pull.
     */
    public void onHostResumed() {
        onRefresh();
    }

    /**
     * The host is going away: the list adapter and its views let go of their resources.
     */
    public void release() {
        dispatchOnStopEvent();
    }

    /**
     * The toggle of the article menu is the article's favourite mark.
     */
    public boolean isToggled() {
        return isFavorite();
    }

    public void setToggled(boolean toggled) {
        setFavorite(toggled);
    }

    /**
     * The primary action of an article page is sharing it.
     */
    public void onPrimaryAction() {
        shareNews(getArticleActivity());
    }
}
