/*
 * Handles a vertical drag that dismisses a view downward, relative to a rest offset startX.
 * onTouchUp follows the finger and feeds the velocity tracker; past a scaled slop, it moves the
 * view through a Connected transition, but it never moves the view above startX. onTouchDown
 * checks the fling speed or the offset below startX: it dismisses the view via Connecting, or
 * animates it back to startX via Idle. It then recycles the tracker, lets the parent intercept
 * again and notifies releaseListener.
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

public final class SwipeUpDismissHandler extends SwipeVerticalDismissHandler {
    public SwipeUpDismissHandler(Function1<? super MotionEvent, Unit> function1, Function1<? super MotionEvent, Unit> function12, Function1<? super View, Unit> function13, Function1<? super View, Unit> function14, float minDistance, float flingVelocity) {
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
            // The threshold is measured downward from startX; for example, minDistance 0.25 and
            // height 800 mean the view must be more than 200 px below startX.
            float f = this.minDistance * measuredHeight;
            // A downward fling faster than 500 px/s dismisses at any distance, but only if the
            // move to Connecting is accepted; if it is refused, the distance check is tried next.
            if (velocityTracker.getYVelocity() > 0.0F && Math.abs(velocityTracker.getYVelocity()) > ((float) 500) && StateMachine.transitionToDefault(this.stateMachine, Connecting.INSTANCE, null, 2)) {
                // The target is startX plus 2.5 heights; for example, startX 100 and height 800
                // give 2100.
                animateToEnd(view, this.startX + Math.abs(2.5f * measuredHeight), true);
            } else if (view.getTranslationY() - this.startX > f && StateMachine.transitionToDefault(this.stateMachine, Connecting.INSTANCE, null, 2)) {
                animateToEnd(view, this.startX + Math.abs(2.5f * measuredHeight), true);
                this.releaseListener.b(motionEvent);
            } else {
                // Animates the view back to its start offset.
                final class SnapBack extends Lambda implements Function0<Unit> {
                    SnapBack() {
                        super(0);
                    }

                    @Override
                    public final Unit invoke() {
                        BaseSwipeDismissHandler handler = SwipeUpDismissHandler.this;
                        BaseSwipeDismissHandler.animateToEndDefault(handler, view, handler.startX, false, 4, null);
                        return Unit.INSTANCE;
                    }
                }
                // The animation back to startX runs as the action of the Idle transition.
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
        // Offsets from the down point; a negative y means the finger is above where it went down.
        float x = motionEvent.getX() - this.downPoint.x;
        float y = motionEvent.getY() - this.downPoint.y;
        VelocityTracker velocityTracker = this.velocityTracker;
        if (velocityTracker != null) {
            // Records each move so onTouchDown can compute the fling velocity.
            velocityTracker.addMovement(motionEvent);
        }
        if (y < 0.0F) {
            float translationY = view.getTranslationY();
            float startX = this.startX;
            // An upward drag while the view is at or above startX pins it at startX, so the view
            // never rises past its start offset.
            if (translationY - startX <= 0.0F) {
                view.setTranslationY(startX);
                return;
            }
        }
        // The slop is scaled by flingVelocity; for example, slop 16 and factor 2 give 32 px, and
        // smaller movements leave the view where it is.
        float touchSlop = getViewConfiguration(view).getScaledTouchSlop() * this.flingVelocity;
        if ((y * y) + (x * x) > touchSlop * touchSlop) {
            // Beyond the slop, the Connected transition runs SwipeUpSettleAction, which shifts the
            // translation by y but keeps it at or below startX.
            this.stateMachine.transitionTo(Connected.INSTANCE, new SwipeUpSettleAction(view, this, y));
        }
    }
}
