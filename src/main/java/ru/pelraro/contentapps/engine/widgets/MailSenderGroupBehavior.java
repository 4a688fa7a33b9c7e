/*
 * Hides a CoordinatorLayout child with a shrink-and-fade animation while nested content scrolls
 * down, and restores it when content scrolls up. Only vertical nested scrolls are claimed. Each
 * scroll step picks hide or show from the sign of dyConsumed and the child's current visibility.
 * The animating flag, set and cleared by the hide animation's listener, keeps a running hide from
 * being started again.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

public class MailSenderGroupBehavior extends CoordinatorLayout.Behavior<View> {

	private boolean scrollHidden = false;
	/**
	 * True only from the start of a hide animation until it ends or is cancelled; checked before
	 * any new hide starts.
	 */
	private boolean animating = false;

	public MailSenderGroupBehavior() {
		super();
	}

	public MailSenderGroupBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View
			child, View directTargetChild, View target, int nestedScrollAxes) {
		// Only an axis mask exactly equal to vertical is claimed; any other mask, including
		// vertical plus horizontal, goes to the base class.
		if (nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL) {
			return true;
		}
		return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
	}

	@Override
	public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
		super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
		// A positive dyConsumed, content moving toward its end, hides the child; a negative one
		// shows it only while it is not VISIBLE, for example INVISIBLE after a finished hide.
		if (dyConsumed > 0 && !animating && child.getVisibility() == View.VISIBLE) {
			animateOut(child);
		} else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
			animateIn(child);
		}
	}

	private static final Interpolator interpolator = new FastOutSlowInInterpolator();


	private void animateOut(final View button) {
		ViewCompat.animate(button).scaleX(0.0F).scaleY(0.0F).alpha(0.0F).setInterpolator(interpolator).withLayer()
				.setListener(new ViewPropertyAnimatorListener() {
					@Override
					public void onAnimationStart(View view) {
						animating = true;
					}

					@Override
					public void onAnimationCancel(View view) {
						animating = false;
					}

					@Override
					public void onAnimationEnd(View view) {
						animating = false;
						// INVISIBLE keeps the child receiving nested scroll callbacks once the
						// hide ends.
						view.setVisibility(View.INVISIBLE);
					}
				}).start();
	}

	private void animateIn(View button) {
		// Making it visible first also blocks repeated show calls. The null listener detaches the
		// hide listener so it cannot set INVISIBLE after this animation.
		button.setVisibility(View.VISIBLE);
		ViewCompat.animate(button).scaleX(1.0F).scaleY(1.0F).alpha(1.0F)
				.setInterpolator(interpolator).withLayer().setListener(null)
				.start();
	}
}
