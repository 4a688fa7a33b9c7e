package ru.pelraro.contentapps.engine.fragment;

/** Told when a list's scrolling comes to rest (set through PullRefreshFragment.setScrollIdleListener). */
public interface ScrollIdleListener {
    void onScrollIdle();
}
