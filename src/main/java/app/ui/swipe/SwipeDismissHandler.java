/*
 * Swipe handler variant with no animation behavior: the duration is 0, the start value is 0, and
 * the frame and touch-up hooks are empty. Its only action is in onTouchDown, which passes the
 * event on to the release listener.
 */
package app.ui.swipe;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import app.font.Intrinsics;

import kotlin.Unit;

import rs.Function1;

import ui.swipe.BaseSwipeDismissHandler;

public final class SwipeDismissHandler extends BaseSwipeDismissHandler {

    public SwipeDismissHandler(Function1<? super MotionEvent, Unit> onTouch, Function1<? super MotionEvent, Unit> onRelease, Function1<? super View, Unit> onSwiped, Function1<? super View, Unit> onDismiss, float minDistance, float flingVelocity) {
        super(onTouch, onRelease, onSwiped, onDismiss, minDistance, flingVelocity);
        Intrinsics.g(onTouch, "onTouch");
        Intrinsics.g(onRelease, "onRelease");
        Intrinsics.g(onSwiped, "onSwiped");
        Intrinsics.g(onDismiss, "onDismiss");
    }

    @Override
    public long getAnimationDuration() {
        // A zero duration is reported to the base class for any animation it runs.
        return 0L;
    }

    @Override
    public float getStartValue(View view) {
        return 0;
    }

    @Override
    public void applyAnimationFrame(View view, ValueAnimator animator) {
    }

    @Override
    public void onTouchUp(View view, MotionEvent motionEvent) {
    }

    @Override
    public void onTouchDown(View view, MotionEvent event) {
        Intrinsics.g(view, "view");
        // The view is only checked; the event goes straight to releaseListener without any
        // movement or state-machine transition.
        this.releaseListener.b(event);
    }
}
