/*
 * Makes a WebView take part in AndroidX nested scrolling for vertical touch drags. onTouchEvent
 * copies each event, offers the drag distance to a nested-scrolling parent before and after the
 * page handles it, and shifts the copied coordinates by how far the view itself has moved in the
 * window. The NestedScrollingChild methods delegate to one helper. A registered listener is told
 * about upward finger moves.
 */
package ru.pelraro.mailnews.ui.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import app.font.Intrinsics;

import java.util.WeakHashMap;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * Класс для просмотра веб страниц со вложенной передачей Touch событий.
 */
public class NestedWebView extends WebView implements NestedScrollingChild {

    /**
     * Created in the constructor from getRootView(), which returns this view itself before the
     * view is added to a parent.
     */
    public final NestedScrollingChildHelper childHelper;
    /**
     * Output arrays reused for every dispatch call, so move events allocate nothing; index 1 holds
     * the vertical value.
     */
    public final int[] scrollOffset = new int[2];
    public final int[] scrollConsumed = new int[2];
    public float lastMotionY;
    /**
     * Window offset built up from parent scrolls during one gesture; it is added to each incoming
     * event and reset to 0 on up or cancel.
     */
    public float nestedOffsetY;
    public ScrollListener scrollListener;

    public NestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        childHelper = new NestedScrollingChildHelper(getRootView());
        setNestedScrollingEnabled(true);
    }

    //region NestedScrollingChild

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        NestedScrollingChildHelper helper = childHelper;
        // Перед сменой флага останавливаем текущую вложенную прокрутку
        helper.setNestedScrollingEnabled(enabled);
    }
    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }
    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes, 0);
    }
    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll(0);
    }
    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }
    @Override
    public boolean dispatchNestedScroll(
            int dxConsumed,
            int dyConsumed,
            int dxUnconsumed,
            int dyUnconsumed,
            int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(
                dxConsumed,
                dyConsumed,
                dxUnconsumed,
                dyUnconsumed,
                offsetInWindow
        );
    }
    @Override
    public boolean dispatchNestedPreScroll(
            int dx,
            int dy,
            int[] consumed,
            int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }
    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }
    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    //endregion

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = false;
        // The copy is shifted so the WebView sees coordinates that ignore how far a parent has
        // moved it; ev itself stays untouched, and the copy is recycled at the end.
        MotionEvent trackedEvent = MotionEvent.obtain(ev);
        trackedEvent.offsetLocation(0, nestedOffsetY);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                result = super.onTouchEvent(trackedEvent);

                lastMotionY = trackedEvent.getY();

                // Later dispatch calls in this gesture reach a parent only if one is found here;
                // without one they return false.
                startNestedScroll(View.SCROLL_AXIS_VERTICAL);
            break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset before this event reaches the WebView, so the next gesture starts with no
                // offset; this event was already shifted above.
                nestedOffsetY = 0;
                result = super.onTouchEvent(trackedEvent);

                stopNestedScroll();
            break;

            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up. Example: lastMotionY 500 and a new Y of 470
                // give 30; if the parent consumes 20 in the pre-scroll, 10 remains.
                float deltaY = lastMotionY - trackedEvent.getY();

                if (dispatchNestedPreScroll(0, (int)deltaY, scrollConsumed, scrollOffset)) {
                    deltaY -= scrollConsumed[1];
                    lastMotionY = trackedEvent.getY() - scrollOffset[1];
                    trackedEvent.offsetLocation(0, -scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }

                result = super.onTouchEvent(trackedEvent);

                // The remaining deltaY is offered as unconsumed after the WebView has had its
                // turn, and any view movement that results is added to the offsets in the same
                // way.
                if (dispatchNestedScroll(0, scrollOffset[1], 0, (int) deltaY, scrollOffset)) {
                    trackedEvent.offsetLocation(0, scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                    lastMotionY -= scrollOffset[1];
                }

                // Fires on each move whose remainder after the pre-scroll is positive, whether or
                // not anything actually scrolled.
                if (deltaY > 0 && scrollListener != null) {
                    scrollListener.onScroll();
                }
            break;
        }

        trackedEvent.recycle();
        return result;
    }

    //region Methods

    public final void setListener(ScrollListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.scrollListener = listener;
    }

    //endregion

    //region Helper Classes

    public interface ScrollListener {
        void onScroll();
    }

    //endregion


}
