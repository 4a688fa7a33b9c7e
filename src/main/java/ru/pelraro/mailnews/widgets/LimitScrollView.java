/*
 * A ScrollView that cannot scroll past a set vertical offset; -1 means there is no limit.
 */
package ru.pelraro.mailnews.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class LimitScrollView extends ScrollView {

    private int verticalLimit = -1;

    public LimitScrollView(final Context context) {
        super(context);
    }

    public LimitScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitScrollView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Negative values are ignored, so once a limit is set it can be changed but not removed
     * through this method.
     */
    public void setVerticalLimit(int limit) {
        if (limit >= 0) {
            verticalLimit = limit;
        }
    }

    @Override
    protected void onScrollChanged(final int l, final int t, final int old_l, final int old_t) {
        // Example: with a limit of 300, a scroll to 450 is pulled back to 300. That scrollTo calls
        // this method again with 300, which passes the check, so it does not loop.
        if (verticalLimit != -1 && t > verticalLimit) {
            scrollTo(l, verticalLimit);
        }
        super.onScrollChanged(l, t, old_l, old_t);
    }

}
