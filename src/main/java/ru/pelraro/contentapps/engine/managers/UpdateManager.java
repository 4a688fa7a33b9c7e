package ru.pelraro.contentapps.engine.managers;

import java.lang.ref.WeakReference;

import ru.pelraro.contentapps.engine.fragment.PullRefreshFragment;
import ru.vellavio.mailnews.fragments.PullToRefreshBaseFragment;

/**
 * The engine pager's page on screen: CircularPagerAdapter records each page it makes primary, and
 * the main screen asks which one it is, and NewsAlarm's update tick reloads it. Held weakly, so a
 * destroyed page is not kept.
 */
public enum UpdateManager {
    INSTANCE;

    private WeakReference<PullRefreshFragment> current;

    /** The page last made primary; null when none or it is gone. */
    public static PullRefreshFragment getCurrentFragment() {
        WeakReference<PullRefreshFragment> ref = INSTANCE.current;
        return ref == null ? null : ref.get();
    }

    public void setCurrentFragment(PullRefreshFragment fragment) {
        current = fragment == null ? null : new WeakReference<PullRefreshFragment>(fragment);
    }

    /**
     * The update tick (NewsAlarm, every 30 s while the main screen lives): the page on screen reloads. The oldest
     * generation's main pager (MainPagerAdapter) keeps its page with that generation's manager: it takes the tick too.
     */
    public void onTimer() {
        PullRefreshFragment f = getCurrentFragment();
        if (f != null && f.isVisible()) {
            f.onRefresh();
        }
        PullToRefreshBaseFragment page = ru.vellavio.mailnews.managers.UpdateManager.getCurFragment();
        if (page != null && page.isVisible()) {
            page.timerUpdate();
        }
    }
}
