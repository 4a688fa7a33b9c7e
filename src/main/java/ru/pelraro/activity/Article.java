package ru.pelraro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.google.firebase.perf.metrics.AppStartTrace;

import ru.pelraro.contentapps.engine.activity.ArticleBase;
import ru.pelraro.contentapps.engine.ctrl.WebViewEx;
import ru.pelraro.contentapps.engine.pager.CircularViewPager;
import ru.pelraro.mailnews.R;

/**
 * Article pager screen. It keeps the fragment of the page shown at pause so that it can be
 * restored on the next resume.
 */
public class Article
    extends ArticleBase {


    /** The live Article, as NewsAlarm and ActivityBackStack read it; null when none is open. */
    public static Article INSTANCE;

    private boolean resumePending = false;
    private ru.pelraro.contentapps.engine.fragment.ArticleFragmentBase articleFragment = null;
    private WebViewEx webView;

    static {
        // The shared static field is assigned when this class is loaded. initTag has an empty
        // body, so calling it only forces that load.
        activityClass = Article.class;
    }

    public static void initTag() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Records the start time under this class's name before super runs, so the base class's
        // own work is inside the measured span.
        AppStartTrace.setLauncherActivityOnCreateTime("ru.pelraro.activity.Article");
        super.onCreate(savedInstanceState);
        INSTANCE = this;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.article_pager;
    }


    @Override
    protected ru.pelraro.contentapps.engine.adapters.ArticlePagerAdapterBase createPagerAdapter(ru.pelraro.mailnews.arch.deprecated.beans.articles.ArticlesBean bean) {
        return new ru.pelraro.mailnews.adapters.ArticlePagerAdapter(this, bean);
    }

    @Override
    public int getPagerId() {
        return R.id.pager;
    }


    @Override
    protected void resetPages() {
        // The held fragment is released and dropped along with the pages, so onResume never
        // restores a page that no longer exists.
        super.resetPages();
        resumePending = false;
        if (articleFragment != null) {
            articleFragment.release();
        }
        articleFragment = null;
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("ru.pelraro.activity.Article");
        super.onResume();

        // Restores only when both the flag and a held fragment are set. Afterwards the flag is
        // cleared so the restore runs once.
        if (resumePending && articleFragment != null) {
            articleFragment.restore((Context) this);
            resumePending = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (INSTANCE == this) {
            INSTANCE = null;
        }
    }

    @Override
    protected void onPause() {
        // Any failure looking up the current page is swallowed so that super.onPause() always
        // runs. A non-article page leaves the previous reference in place.
        try {
            Fragment cf = pagerAdapter.getFragment(viewPager.getCurrentItem());
            if(cf != null && cf instanceof ru.pelraro.contentapps.engine.fragment.ArticleFragmentBase) {
                articleFragment = (ru.pelraro.contentapps.engine.fragment.ArticleFragmentBase)cf;
                resumePending = true;
            }
        } catch(Throwable e) {
        }

        super.onPause();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("ru.pelraro.activity.Article");
        super.onStart();
    }

    /** The stored news changed: the open article screen's pages are rebuilt from them (nothing when none is open). */
    public static void updateArticleArray() {
        final Article article = INSTANCE;
        if (article != null) {
            article.runOnUiThread(() -> {
                if (article.pagerAdapter != null) {
                    article.pagerAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /** The web view the oldest generation's article pages (ru.vellavio ArticleFragment) share: the shown page moves it into its own frame. */
    public WebViewEx getWebView() {
        if (webView == null) {
            webView = new WebViewEx(this);
        }
        return webView;
    }

    /** The pager the pages sit in (they tell it where a horizontal swipe belongs to them). */
    public CircularViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Before a widget or push opens an article while no article screen is open: the pages live with the screen
     * (pagerAdapter, articleFragment), so with none open none is left to drop.
     */
    public static void destroyFragments() {
    }
}
