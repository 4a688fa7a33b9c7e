/*
 * Coordinator behaviour for a floating action button. Downward nested scrolling of the content
 * hides the button with a shrink and fade; upward scrolling brings it back. The animating flag
 * stops a hide from being restarted while one is running.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MailFABBehavior extends FloatingActionButton.Behavior {

    private static final Interpolator interpolator = new FastOutSlowInInterpolator();
    private boolean animating = false;

    public MailFABBehavior() {
        super();
    }
    public MailFABBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child,
    @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Takes part in a nested scroll whose axes are exactly vertical; any other case is left to
        // the superclass.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);

        // Hides only a visible button with no hide in progress. The show branch fires only once a
        // finished hide has set the button INVISIBLE.
        if (dyConsumed > 0 && !animating && child.getVisibility() == View.VISIBLE) {
            hideWithAnimation(child);
        } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
            showWithAnimation(child);
        }
    }

    /**
     * The end listener sets INVISIBLE, which is what lets the show branch detect the hidden state;
     * a cancelled hide leaves the button VISIBLE.
     */
    private void hideWithAnimation(FloatingActionButton button){
        ViewCompat.animate(button)
                .scaleX(0.0f)
                .scaleY(0.0f)
                .alpha(0.0f)
                .setInterpolator(interpolator)
                .withLayer()
                .setListener(new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(View view) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(View view) {
                animating = false;
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(View view) {
                animating = false;
            }
        })
                .start();
    }

    private void showWithAnimation(FloatingActionButton button){
        // Made visible first so the grow and fade-in can be seen.
        button.setVisibility(View.VISIBLE);
        ViewCompat.animate(button)
                .scaleX(1.0f)
                .scaleY(1.0f)
                .alpha(1.0f)
                .setInterpolator(interpolator)
                .withLayer()
                .setListener(null)
                .start();
        animating = false;
    }
}
