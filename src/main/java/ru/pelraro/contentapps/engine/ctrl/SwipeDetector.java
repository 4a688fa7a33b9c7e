/*
 * Tracks a horizontal drag on an attached view, exposes its current offset for redrawing, and
 * reports a swipe once the drag passes a threshold. ACTION_DOWN resets state, ACTION_MOVE sets
 * direction from the x delta and either fires the swipe or updates the offset, and UP or CANCEL
 * clear the offset or the block. attach must come before any move, since view is invalidated
 * there.
 */
package ru.pelraro.contentapps.engine.ctrl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import ru.pelraro.contentapps.engine.utils.NewsUtils;

public class SwipeDetector {
	// layout to animate
	View view;
	int downX = 0;
	int downY = 0;
	boolean swiping = false;
	/**
	 * Pixels; setThresholdDp converts from dp.
	 */
	int threshold = 150;
	int minDistance = 30;
	int direction = 0;
	boolean blocked = false;
	SwipeListener listener;
	// bit mask of allowed directions: 1 = left, 2 = right
	int allowedDirections = 3;
	/**
	 * Horizontal offset while swiping, reset to 0 when the swipe fires or ends.
	 */
	int offset = 0;

	public void attach(View view) {
		this.view = view;
		view.setWillNotDraw(false);
	}

	public void setAllowedDirections(int flags) {
		this.allowedDirections = flags;
	}

	public boolean onTouchEvent(MotionEvent event) {
		return handleTouch(event);
	}

	public void setThresholdDp(Context context, int dp) {
		this.threshold = NewsUtils.getInstance().dpToPx(context, dp);
	}

	public boolean handleTouch(MotionEvent event) {
		final int action = event.getAction();
		final int x = (int) event.getX();
		final int y = (int) event.getY();
		boolean success = true;
		// A blocked release only clears the block, while a swiping release snaps the view back.
		if ((action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP)) {
			if (blocked)
			{
				blocked = false;

				return success;
			}

			if (swiping)
			{
				offset = 0;
				view.postInvalidate();

				return success;
			}
		}
		if (action == MotionEvent.ACTION_DOWN) {
			offset = 0;
			blocked = false;
			swiping = false;
			direction = 0;
			downX = x;
			downY = y;
			success = false;
		} else {
			if (blocked)
				return success;

			if (action == MotionEvent.ACTION_MOVE) {
				final int dx = x - downX;
				final int absdx = Math.abs(dx);
				// 2 = right, 1 = left
				direction = dx > 0 ? 2 : 1;

				if ((allowedDirections & direction) == 0) {
					return false;
				}

				if (absdx > threshold) {
					if (listener != null) {
						// The listener's result decides whether the rest of the gesture is
						// ignored; with threshold 150, dx=-160 calls onSwipe(1).
						blocked = listener.onSwipe(direction);
					} else
						blocked = true;
					offset = 0;
					view.postInvalidate();
				} else if (!blocked && (swiping || absdx > minDistance)) {
					swiping = true;
					offset = dx;
					view.postInvalidate();
				}
			}
			if (!swiping && !blocked) {
				success = false;
			}
		}

		return success;
	}

	public interface SwipeListener {
		/**
		 * @return true if event is consumed, false otherwise
		 */
		public boolean onSwipe(int direction);
	}

	public void setListener(SwipeListener listener) {
		this.listener = listener;
	}

	public boolean isSwiping() {
		return swiping;
	}
}
