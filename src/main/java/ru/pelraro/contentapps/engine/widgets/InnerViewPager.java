/*
 * Circular pager meant for nesting inside scrolling parents. On touch-down it tells its
 * grandparent and the first non-ViewPager ancestor not to intercept, and releases both on
 * touch-up, so swipes stay with this pager. Every event also goes to a GestureDetector whose only
 * active callback, onSingleTapUp, finds the child under the tap and passes it to clickListener.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import ru.pelraro.contentapps.engine.pager.CircularViewPager;
import ru.pelraro.contentapps.engine.utils.DateFormatter;

public class InnerViewPager extends CircularViewPager {

    private float downX;
    private float downY;
    private boolean isDragging = false;
    ViewParent pagerParent = null;
    ViewParent grandParent = null;

    View.OnClickListener clickListener;
    private GestureDetector.OnGestureListener gestureListener;
    private GestureDetector gestureDetector;

    public InnerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCurItemField();
    }

    public InnerViewPager(Context context, View.OnClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
        initCurItemField();
    }

    protected final void initCurItemField() {
        this.gestureListener = new GestureDetector.OnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Consumes the tap only when a listener exists; with none, it returns false.
                if (clickListener != null) {
                    clickChildUnder(e);
                    return true;
                }

                return false;
            }

            @Override
            public void onShowPress(MotionEvent ev) {}

            @Override
            public boolean onScroll(MotionEvent ev1, MotionEvent ev2, float dx, float dy) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent ev) {}

            @Override
            public boolean onFling(MotionEvent ev1, MotionEvent ev2, float vx, float vy) {
                return false;
            }

            @Override
            public boolean onDown(MotionEvent ev) {
                return false;
            }
        };

        gestureDetector = new GestureDetector(gestureListener);
    }

    /**
     * Passes the child view under the touch point to the click listener.
     */
    private void clickChildUnder(MotionEvent event) {
        // Compares the raw tap coordinates with each child's global visible rect, from the last
        // child to the first, so the last-added child wins where rects overlap; with no match, no
        // click is sent.
        if (clickListener != null) {
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
            Rect rect = new Rect();
            Point offset = new Point();
            getGlobalVisibleRect(new Rect());
            View touched = null;
            for (int index = getChildCount() - 1; index >= 0; index--) {
                View child = getChildAt(index);
                if (child != null) {
                    child.getGlobalVisibleRect(rect, offset);
                    if (rect.contains(x, y)) {
                        touched = child;
                        break;
                    }
                }
            }
            if (touched != null) {
                clickListener.onClick(touched);
            }
        }
    }

    /**
     * Walks up from the direct parent past every ViewPager and caches the first ancestor that is
     * not one; if the direct parent is not a ViewPager, that parent is used. The cached value is
     * kept from then on.
     */
    private ViewParent findParentPager() {
        if (pagerParent == null) {

            ViewParent parent = this.getParent();

            while (parent instanceof ViewPager) {
                if (parent == null) break;
                parent = parent.getParent();
            }

            pagerParent = parent;
        }

        return pagerParent;
    }

    /**
     * Cached after the first call; assumes the view then has both a parent and a grandparent, or
     * getParent() returns null and this throws.
     */
    private ViewParent getGrandParent() {
        if (grandParent == null){
           grandParent = this.getParent().getParent();
        }

        return grandParent;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                isDragging = true;
                downX = ev.getRawX();
                downY = ev.getRawY();
                // Both ancestors are blocked on down, so neither can take over the gesture before
                // this pager sees the moves.
                getGrandParent().requestDisallowInterceptTouchEvent(true);
                findParentPager().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_UP:
                isDragging = false;
                getGrandParent().requestDisallowInterceptTouchEvent(false);
                findParentPager().requestDisallowInterceptTouchEvent(false);
                break;

            case MotionEvent.ACTION_MOVE:
                float musX = ev.getRawX();
                float musY = ev.getRawY();
                if (isDragging) {
                    // A mostly vertical drag, over 20 vertically and under 20 horizontally through
                    // dpToPx, releases only the grandparent so it can scroll. The other ancestor
                    // stays blocked until ACTION_UP.
                    if (Math.abs(musY - downY) > DateFormatter.getInstance().dpToPx(getContext(), 20) &&
                            Math.abs(musX - downX) < DateFormatter.getInstance().dpToPx(getContext(), 20)) {
                        // With isDragging false, the check stops for the rest of this gesture.
                        isDragging = false;
                        getGrandParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
        }

        // The detector sees every event before the pager's own handling, and true is always
        // returned so this view keeps getting the rest of the gesture.
        gestureDetector.onTouchEvent(ev);
        super.onTouchEvent(ev);

        return true;
    }
}
