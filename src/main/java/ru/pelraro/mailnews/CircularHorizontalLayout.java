/*
 * A horizontal scroll view that builds its own horizontal LinearLayout in each constructor and
 * adds it as its single child, leaving a wrap-content row that scrolls sideways.
 */
package ru.pelraro.mailnews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class CircularHorizontalLayout extends HorizontalScrollView {

    LinearLayout container;
    int position = 0;


    public CircularHorizontalLayout(Context context) {
        super(context);
        initContainer();
    }

    public CircularHorizontalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContainer();
    }

    /**
     * Must run only once per instance, since a HorizontalScrollView accepts a single direct child
     * and a second addView would throw.
     */
    void initContainer() {
        container = new LinearLayout(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams
                .WRAP_CONTENT);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setLayoutParams(layoutParams);
        addView(container);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * Returns 0 whatever the scroll offset.
     */
    public int getCurrentPosition() {
        return 0;
    }

}
