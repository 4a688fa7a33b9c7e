/*
 * Lays out a sidebar child and a content child, and slides the content sideways by sidebarWidth to
 * show or hide the sidebar. The open, close and toggle methods and a swipe all go through
 * animateSidebar, which starts a TranslateAnimation on the content. When it ends,
 * SidebarOpenListener or SidebarCloseListener flips sidebarOpen and requests layout, so onLayout
 * places the content at the matching offset. While the sidebar is open, touches are intercepted
 * for swipes and for taps on the content. The children are found by id in onAttachedToWindow,
 * which must run before any sidebar method.
 */
package org.syrono.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import ru.pelraro.contentapps.engine.ViewIds;
import ru.pelraro.contentapps.engine.ctrl.SwipeListener;
import ru.pelraro.contentapps.engine.ctrl.SwipeTouchHandler;
import ru.pelraro.mailnews.Utils;

public class AnimationLayout extends ViewGroup implements SwipeListener {
    private SwipeTouchHandler gestureHelper;
    protected View blockingFrame;
    /**
     * Set by a down event inside the content while open and consumed by the matching up event; a
     * down or up outside the content clears it.
     */
    protected boolean contentTouched;
    protected View content;
    protected SidebarCloseListener closeListener;
    protected SidebarOpenListener openListener;
    protected View sidebar;
    /**
     * Starts at 150, but each onMeasure replaces it with the screen width minus
     * Utils.dpToPx(context, 32); for example, a 1080-pixel screen with dpToPx giving 96 yields
     * 984.
     */
    protected int sidebarWidth;
    /**
     * Changed only by the animation listeners when an animation ends, so during the 250 ms slide
     * it still reports the old state.
     */
    protected boolean sidebarOpen;
    protected SidebarListener sidebarListener;
    protected Animation animation;

    public AnimationLayout(Context context) {
        this(context, null);
    }

    public AnimationLayout(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        sidebarWidth = 150;
        contentTouched = false;
        gestureHelper = new SwipeTouchHandler();
        gestureHelper.attachView(this);
        gestureHelper.initSwipeSize(context);
        gestureHelper.setSwipeListener(this);
        gestureHelper.restrictDirection();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        sidebar = findViewById(ViewIds.animation_layout_sidebar);
        content = findViewById(ViewIds.animation_layout_content);
        blockingFrame = findViewById(ViewIds.animation_layout_blockingFrame);
        if (blockingFrame != null) {
            // The optional blocking frame starts hidden (8 is View.GONE) and is shown only while
            // the sidebar is open.
            blockingFrame.setVisibility(8);
        }
        if (sidebar == null) {
            throw new NullPointerException("no view id = animation_sidebar");
        }
        if (content == null) {
            throw new NullPointerException("no view id = animation_content");
        } else {
            // The sidebar starts invisible (4 is View.INVISIBLE) until an open animation starts.
            // Both listeners keep these two views, so the views must not be replaced later.
            sidebar.setVisibility(4);
            openListener = new SidebarOpenListener(this, sidebar, content);
            closeListener = new SidebarCloseListener(this, sidebar, content);
            return;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onLayout(boolean flag, int i, int j, int k, int l) {
        try {
            // The sidebar always sits at the left edge, and the content is shifted right by
            // sidebarWidth while open, which is where the open animation left it. Any exception,
            // such as children not yet found, ends the pass silently.
            sidebar.layout(i, 0, i + sidebarWidth, 0 + sidebar.getMeasuredHeight());
            if (sidebarOpen) {
                content.layout(i + sidebarWidth, 0, k + sidebarWidth, l);
            } else {
                content.layout(i, 0, k, l);
            }
        } catch (Throwable e) {
            return;
        }
        return;
    }

    @Override
    public void onMeasure(int i, int j) {
        DisplayMetrics m = getContext().getResources().getDisplayMetrics();
        sidebarWidth = m.widthPixels - Utils.dpToPx(getContext(), 32);
        super.onMeasure(i, j);
        super.measureChildren(i, j);
    }

    @Override
    protected void measureChild(View view, int i, int j) {
        // The sidebar is measured at exactly sidebarWidth, keeping the parent's width mode; every
        // other child gets the parent's specs unchanged.
        if (view == sidebar) {
            int k = android.view.View.MeasureSpec.getMode(i);
            super.measureChild(view, android.view.View.MeasureSpec.makeMeasureSpec(sidebarWidth, k), j);
        } else {
            super.measureChild(view, i, j);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        Log.i("swc", "onInterceptTouchEvent - anilay");
        if (sidebarOpen) {
            if (gestureHelper.handleTouch(motionEvent)) {
                return true;
            }
            int i = motionEvent.getAction();
            // Action 1 is ACTION_UP and 0 is ACTION_DOWN; move events skip the tap check, and
            // nothing is intercepted while the sidebar is closed.
            if (i == 1 || i == 0) {
                int j = (int) motionEvent.getX();
                int k = (int) motionEvent.getY();
                // A tap (down then up) inside the shifted content is reported to the listener
                if (content.getLeft() < j && content.getRight() > j && content.getTop() < k && content.getBottom() > k) {
                    if (i == 0) {
                        contentTouched = true;
                    }
                    if (contentTouched && i == 1 && sidebarListener != null) {
                        contentTouched = false;
                        // The listener's return value decides whether the up event is taken from
                        // the content's children.
                        return sidebarListener.onContentTouchedWhenOpening();
                    }
                } else {
                    contentTouched = false;
                }
            }
        }
        return false;
    }

    public void setListener(SidebarListener sidebarlistener) {
        sidebarListener = sidebarlistener;
    }

    /**
     * Animates in whichever direction sidebarOpen selects, unlike openSidebar and closeSidebar,
     * which do nothing when already in the target state.
     */
    public final void toggleSidebar() {
        animateSidebar(false);
    }

    private void animateSidebar(boolean needForce) {
        if (sidebarOpen) {
            // When open, the content is already laid out shifted, so closing moves it by
            // -sidebarWidth back to the left edge; opening moves it by +sidebarWidth.
            animation = new TranslateAnimation(0.0F, -sidebarWidth, 0.0F, 0.0F);
            animation.setAnimationListener(closeListener);
            if (blockingFrame != null) {
                blockingFrame.setVisibility(8);
            }
        } else {
            animation = new TranslateAnimation(0.0F, sidebarWidth, 0.0F, 0.0F);
            animation.setAnimationListener(openListener);
            if (blockingFrame != null) {
                blockingFrame.setVisibility(0);
            }
        }
        // A forced move, used by swipe-to-close, has zero duration and jumps. Fill-after holds the
        // content at the end position until the listener clears the animation and relayout puts it
        // there.
        animation.setDuration(needForce ? 0L : 250L);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        content.startAnimation(animation);
    }

    public final void openSidebar() {
        if (!sidebarOpen) {
            animateSidebar(false);
        }
    }

    public final void closeSidebar() {
        if (sidebarOpen) {
            animateSidebar(false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Log.i("swc", "onTouch - anilay");
        // While the helper reports a swipe in progress, every event goes to it and is consumed
        // here.
        if (gestureHelper.isSwiping()) {
            gestureHelper.handleTouch(motionEvent);
            return true;
        } else {
            return super.onTouchEvent(motionEvent);
        }
    }

    @Override
    public final boolean onSwipe(int code) {
        boolean isProcessed = true;
        // Only swipe code 1 with the sidebar open is handled, and it closes the sidebar instantly;
        // anything else returns false to mark it unprocessed.
        if (code == 1 && sidebarOpen) {
            animateSidebar(true);
        } else {
            isProcessed = false;
        }
        return isProcessed;
    }

}
