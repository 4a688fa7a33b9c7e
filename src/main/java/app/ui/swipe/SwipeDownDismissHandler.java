/*
 * Handles a vertical drag that dismisses a view upward. onTouchUp follows the finger from the down
 * point and feeds the velocity tracker; past a scaled slop, it moves the view through a Connected
 * transition, but it never moves the view below rest. onTouchDown checks the fling speed or the
 * offset: it dismisses the view off screen via Connecting, or snaps it back to 0 via Idle. It then
 * recycles the tracker, lets the parent intercept again and notifies releaseListener.
 */
package app.ui.swipe;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewParent;

import app.font.Intrinsics;

import kotlin.Unit;

import rs.Function0;
import rs.Function1;

import ss.Lambda;

import state.Connected;
import state.Connecting;
import state.Idle;
import state.StateMachine;

import ui.swipe.BaseSwipeDismissHandler;

public final class SwipeDownDismissHandler extends SwipeVerticalDismissHandler {
    public SwipeDownDismissHandler(Function1<? super MotionEvent, Unit> function1, Function1<? super MotionEvent, Unit> function12, Function1<? super View, Unit> function13, Function1<? super View, Unit> function14, float minDistance, float flingVelocity) {
        super(function1, function12, function13, function14, minDistance, flingVelocity);
        Intrinsics.g(function1, "onTouch");
        Intrinsics.g(function12, "onRelease");
        Intrinsics.g(function13, "onSwiped");
        Intrinsics.g(function14, "onDismiss");
    }

    @Override
    public void onTouchDown(View view, MotionEvent motionEvent) {
        Intrinsics.g(view, "view");
        float measuredHeight = (float) view.getMeasuredHeight();
        VelocityTracker velocityTracker = this.velocityTracker;
        if (velocityTracker != null) {
            // A unit of 1000 gives velocities in pixels per second, so the 500 below means 500
            // px/s.
            velocityTracker.computeCurrentVelocity(1000);
            // The dismiss threshold is a negative offset; for example, height 800 and minDistance
            // 0.25 give -200, so the view must be more than 200 px above rest.
            float f = (-measuredHeight) * this.minDistance;
            // A fast upward fling (negative velocity beyond 500 px/s) dismisses at any distance,
            // but only if the move to Connecting is accepted; if it is refused, the distance check
            // is tried next.
            if (velocityTracker.getYVelocity() < 0.0F && Math.abs(velocityTracker.getYVelocity()) > ((float) 500) && StateMachine.transitionToDefault(this.stateMachine, Connecting.INSTANCE, null, 2)) {
                // The target is 2.5 heights above rest; for example, height 800 animates to -2000.
                animateToEnd(view, -Math.abs(2.5f * measuredHeight), true);
            } else if (view.getTranslationY() < f && StateMachine.transitionToDefault(this.stateMachine, Connecting.INSTANCE, null, 2)) {
                animateToEnd(view, -Math.abs(2.5f * measuredHeight), true);
                this.releaseListener.b(motionEvent);
            } else {
                // Animates the view back to zero offset.
                final class SnapBack extends Lambda implements Function0<Unit> {
                    SnapBack() {
                        super(0);
                    }

                    @Override
                    public final Unit invoke() {
                        BaseSwipeDismissHandler.animateToEndDefault(SwipeDownDismissHandler.this, view, 0.0F, false, 6, null);
                        return Unit.INSTANCE;
                    }
                }
                // The snap-back runs as the action of the Idle transition.
                this.stateMachine.transitionTo(Idle.INSTANCE, new SnapBack());
            }
            // Returns the tracker to the pool; this object must not be used after this point.
            velocityTracker.recycle();
        }
        ViewParent parent = view.getParent();
        if (parent != null) {
            // Lets the parent intercept touches again once the gesture ends.
            parent.requestDisallowInterceptTouchEvent(false);
        }
        this.releaseListener.b(motionEvent);
    }

    @Override
    public void onTouchUp(View view, MotionEvent motionEvent) {
        // Offsets from the down point; a positive y means the finger is below where it went down.
        float x = motionEvent.getX() - this.downPoint.x;
        float y = motionEvent.getY() - this.downPoint.y;
        VelocityTracker velocityTracker = this.velocityTracker;
        if (velocityTracker != null) {
            // Records each move so onTouchDown can compute the fling velocity.
            velocityTracker.addMovement(motionEvent);
        }
        // A downward drag while the view is not raised pins it at 0, so the view never goes below
        // rest.
        if (y > 0.0F && view.getTranslationY() >= 0.0F) {
            view.setTranslationY(0.0f);
            return;
        }
        // The slop is scaled by flingVelocity; for example, slop 16 and factor 1.5 give 24, so
        // movement within 24 px of the down point leaves the view where it is.
        float touchSlop = getViewConfiguration(view).getScaledTouchSlop() * this.flingVelocity;
        if ((y * y) + (x * x) > touchSlop * touchSlop) {
            // Beyond the slop, the Connected transition runs SwipeDownSettleAction, which shifts
            // the translation by y.
            this.stateMachine.transitionTo(Connected.INSTANCE, new SwipeDownSettleAction(view, y));
        }
    }
}
