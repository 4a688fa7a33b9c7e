/*
 * Slides a view vertically into place from above or below, starting past its own height.
 * showAnimatedImpl sets visibility 0, then animates translationY from the start offset to 0 over
 * 250 ms; when it ends, the listeners clear both animator fields, set visibility again and run
 * onShown. isAnimating reads the same fields together with the view's visibility.
 */
package ui.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import interpolators.HideInterpolator;
import interpolators.ShowInterpolator;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.ui4.ViewUtilsKt;

public final class ViewSlideAnimator {
    @Deprecated
    public static final ShowInterpolator showInterpolator = new ShowInterpolator();
    @Deprecated
    public static final HideInterpolator hideInterpolator = new HideInterpolator();
    public final Handler handler;
    public Function0<Unit> onShown;
    public Function0<Unit> onHidden;
    public final boolean fromTop;
    public final int offsetY;
    public final View view;
    public ValueAnimator showAnimator;
    public ValueAnimator hideAnimator;

    public final class EndActionListener extends AnimatorListenerAdapter {
        public final Function0<Unit> endAction;

        public EndActionListener(Function0<Unit> endAction) {
            this.endAction = endAction;
        }

        @Override
        public void onAnimationEnd(Animator animation) {

            Intrinsics.checkNotNullParameter(animation, "animation");
            ViewSlideAnimator viewSlideAnimator = ViewSlideAnimator.this;
            // Both fields are cleared whichever animator finished, so isAnimating no longer sees a
            // running show.
            viewSlideAnimator.showAnimator = null;
            viewSlideAnimator.hideAnimator = null;

            // The action was captured when the listener was built, so a later change to onShown
            // does not affect this run.
            Function0<Unit> action = this.endAction;
            if (action != null) {
                action.invoke();
            }
        }
    }

    public final class VisibilityEndListener extends AnimatorListenerAdapter {
        public final int visibility;

        public VisibilityEndListener(int i) {
            this.visibility = i;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            Intrinsics.checkNotNullParameter(animation, "animation");

            ViewSlideAnimator viewAnimator = ViewSlideAnimator.this;
            viewAnimator.showAnimator = null;
            viewAnimator.hideAnimator = null;
            viewAnimator.view.setVisibility(visibility);
        }
    }

    public ViewSlideAnimator(View view, int i, boolean z) {
        this.view = view;
        this.offsetY = i;
        this.fromTop = z;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final boolean isAnimating() {
        boolean z = this.showAnimator != null;
        // True while a show is running, or while the view is visible and no hide has started; a
        // hide in progress with no show gives false.
        return z || (ViewUtilsKt.isVisible(this.view) && this.hideAnimator == null);
    }

    public final void showAnimatedImpl() {
        // Example: a 100 px view with offsetY 20 starts at -120 when fromTop is set and at 120
        // otherwise, fully outside its final place.
        float offset = this.view.getHeight() + this.offsetY;
        float startY = this.fromTop ? -offset : offset;

        this.view.setVisibility(0);

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Y, startY, 0.0f);
        // Both listeners clear the animator fields at the end; this one also sets visibility 0
        // again.
        objectAnimator.addListener(new VisibilityEndListener(0));
        objectAnimator.addListener(new EndActionListener(this.onShown));
        objectAnimator.setDuration(250);
        objectAnimator.setInterpolator(showInterpolator);
        this.showAnimator = objectAnimator;
        objectAnimator.start();
    }
}
