/*
 * A ScrollView that tells a listener when the user has scrolled to the bottom, checked on every
 * scroll change.
 */
package ru.pelraro.contentapps.engine.ctrl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class ScrollViewEx extends ScrollView
{
    public interface ScrollBottomListener
    {
        void onScrollBottom();
    }

    ScrollBottomListener scrollBottomListener;

    public ScrollViewEx(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        super.onScrollChanged(l, t, oldl, oldt);
        // Measures the last child, so at least one child must be present.
        View child = getChildAt(getChildCount()-1);
        int diff = (child.getBottom() - (getHeight() + getScrollY()));// Calculate the scroll diff
        // Example: child bottom 2000, height 800 and scrollY 1200 give a diff of 0, so the
        // listener fires. It fires on every scroll change that ends at the bottom, so it can fire
        // more than once.
        if(diff <= 0 && scrollBottomListener != null)// no distance left, so the bottom has been reached
            scrollBottomListener.onScrollBottom();
    }

    public void setOnScrollBottom(ScrollBottomListener listener)
    {
        scrollBottomListener = listener;
    }
}
