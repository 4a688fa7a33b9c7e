/*
 * A horizontal scroll view that, once a finger starts moving, tells every ancestor not to
 * intercept the rest of the gesture, so an enclosing scrollable container cannot take over a
 * horizontal swipe.
 */
package ru.pelraro.ctrl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class InformerHorizontalScroll extends HorizontalScrollView {

    public InformerHorizontalScroll(Context context) {
        super(context);
    }

    public InformerHorizontalScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InformerHorizontalScroll(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // keep the parent from taking over the gesture while dragging
        if(ev.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Every event still reaches super, so scrolling itself behaves as in the stock view.
        return super.onTouchEvent(ev);
    }
}
