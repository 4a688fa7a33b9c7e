package ru.pelraro.contentapps.engine.pager;

import android.view.MotionEvent;

/**
 * Для определения, когда внутренний фрагмент может скроллировать
 * из своих елементов, а когда это должен делать pager
 * 
 */
public interface ScrollChecker {
    /**
     * Return true to let the pager intercept this event. Return false to leave it to the inner
     * content.
     */
    public boolean canScrollViewPager(MotionEvent event);
}
