/*
 * Base for swipe-to-dismiss behaviour on a view. Subclasses supply the animation duration, the
 * start value read from the view, and how each frame is applied. animateToEnd animates from that
 * start value to a target. When the animation ends, it reports onSwipeStart if the shared
 * StateMachine was still in Connecting, moves the machine to Disconnected and, if asked, reports
 * onDismiss. The constructor only stores the callbacks and thresholds, creates a fresh machine and
 * zeroes the down point.
 */
package ui.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import anim.ViewAnimationUpdater;

import easing.EaseInterpolator;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import state.Connecting;
import state.Disconnected;
import state.StateMachine;

public abstract class SwipeDismissHandler implements SwipeListener {

    public final float minDistance;
    public final float flingVelocity;
    /**
     * There is one machine per handler, and every animation end leaves it in Disconnected.
     */
    public final StateMachine stateMachine;
    public final Function1<View, Unit> onSwipeStart;
    public final Function1<View, Unit> onDismiss;
    public final Function1<MotionEvent, Unit> onTouchDown;
    public final Function1<MotionEvent, Unit> onTouchUp;
    public PointF downPoint;
    public VelocityTracker velocityTracker;
    public float startX;
    public ViewConfiguration viewConfiguration;

    public SwipeDismissHandler(
            Function1<? super MotionEvent, Unit> onTouchDown,
            Function1<? super MotionEvent, Unit> onTouchUp,
            Function1<? super View, Unit> onSwipeStart,
            Function1<? super View, Unit> onDismiss,
            float minDistance,
            float flingVelocity) {
        this.onTouchDown = (Function1<MotionEvent, Unit>) onTouchDown;
        this.onTouchUp = (Function1<MotionEvent, Unit>) onTouchUp;
        this.onSwipeStart = (Function1<View, Unit>) onSwipeStart;
        this.onDismiss = (Function1<View, Unit>) onDismiss;
        this.minDistance = minDistance;
        this.flingVelocity = flingVelocity;
        this.stateMachine = new StateMachine();
        this.downPoint = new PointF(0.0f, 0.0f);
    }

    /**
     * Looks up the ViewConfiguration from the first view passed in and caches it. Later calls
     * ignore their view's context, so a view from another context still gets the cached
     * configuration.
     */
    public final ViewConfiguration getViewConfiguration(View view) {
        if (this.viewConfiguration == null) {
            this.viewConfiguration = ViewConfiguration.get(view.getContext());
        }
        ViewConfiguration viewConfiguration = this.viewConfiguration;
        Intrinsics.checkNotNull(viewConfiguration);
        return viewConfiguration;
    }

    public abstract long getAnimationDuration();

    public abstract float getStartValue(View view);

    public abstract void applyAnimationFrame(View view, ValueAnimator animation);

    public final void animateToEnd(final View view, float endValue, final boolean dismiss) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The start value is read when this is called, so a view that moved mid-gesture animates
        // from where it is now.
        ValueAnimator animator = ValueAnimator.ofFloat(this.getStartValue(view), endValue);
        animator.setDuration(this.getAnimationDuration());
        // Each frame goes through a ViewAnimationUpdater built with this handler and the view.
        animator.addUpdateListener(new ViewAnimationUpdater(this, view));
        animator.setInterpolator(new EaseInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
                SwipeDismissHandler handler = SwipeDismissHandler.this;
                StateMachine stateMachine = handler.stateMachine;
                Connecting connecting = Connecting.instance;
                // The Connecting test must come before moveTo below. After the move the state is
                // Disconnected, and onSwipeStart would never fire.
                DismissCallback onPassed = new DismissCallback(handler, view);
                Objects.requireNonNull(stateMachine);
                Intrinsics.checkNotNullParameter(connecting, "testState");
                Intrinsics.checkNotNullParameter(onPassed, "onPassed");
                // Only the Connecting instance passes this test; any other state skips
                // onSwipeStart.
                if (Intrinsics.areEqual(connecting, stateMachine.currentState)) {
                    onPassed.invoke();
                }
                // The machine is reset to Disconnected whether or not the view is dismissed.
                StateMachine.moveTo(SwipeDismissHandler.this.stateMachine, Disconnected.instance, null, 2);
                // With dismiss false, the view just settles at endValue and onDismiss is not
                // called.
                if (dismiss) {
                    SwipeDismissHandler.this.onDismiss.invoke(view);
                }
            }
        });
        animator.start();
    }

    // Arguments whose bit is set in mask take their default values.
    public static void animateToEnd$default(SwipeDismissHandler handler, View view, float endValue, boolean dismiss, int mask, Object obj) {
        handler.animateToEnd(view, (mask & 2) != 0 ? 0.0f : endValue, (mask & 4) != 0 ? false : dismiss);
    }
}
