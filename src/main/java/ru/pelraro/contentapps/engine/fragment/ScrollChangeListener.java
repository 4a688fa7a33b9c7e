package ru.pelraro.contentapps.engine.fragment;

import android.view.View;

/** Told when an article web view scrolls (WebViewEx.onScrollChangeListener). */
public interface ScrollChangeListener {
    void onScrollChanged(View view, int l, int t, int oldl, int oldt);
}
