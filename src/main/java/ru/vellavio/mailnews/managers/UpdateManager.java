package ru.vellavio.mailnews.managers;

import java.lang.ref.WeakReference;

import ru.vellavio.mailnews.fragments.PullToRefreshBaseFragment;

/**
 * Auto-update of the shown list: keeps the fragment on screen (weakly), stores the last successful
 * update time per fragment prefix, and on each NewsAlarm tick refreshes the fragment once the period
 * chosen in the settings has passed.
 */
public enum UpdateManager {
    INSTANCE;

    private static final String KEY_PREFIX = "upd_time_";

    private WeakReference<PullToRefreshBaseFragment> fragment;

    public static PullToRefreshBaseFragment getCurFragment() {
        WeakReference<PullToRefreshBaseFragment> ref = INSTANCE.fragment;
        return ref == null ? null : ref.get();
    }

    public void setFragment(WeakReference<PullToRefreshBaseFragment> fragment) {
        this.fragment = fragment;
    }

    public void setUpdateTime(String prefix) {
        PrefManager.INSTANCE.setUpdateManagerTime(KEY_PREFIX + prefix, System.currentTimeMillis());
    }

    public Long getUpdateTime(String prefix) {
        return PrefManager.INSTANCE.getUpdateManagerTime(KEY_PREFIX + prefix);
    }

    public void onTimer() {
        PullToRefreshBaseFragment f = getCurFragment();
        if (f == null || !f.isVisible())
            return;
        Long upd = getUpdateTime(f.getPrefix());
        if (upd == null || System.currentTimeMillis() - upd >= PrefManager.INSTANCE.getAutoUpdateTime())
            f.timerUpdate();
    }
}
