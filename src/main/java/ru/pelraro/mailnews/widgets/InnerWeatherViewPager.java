/*
 * A ViewPager for weather pages nested inside a scrolling list and an outer ViewPager. It sizes
 * itself to its tallest MeasuredRelativeLayout page, and while a finger is down it stops both
 * ancestors from intercepting touches. A mostly vertical drag hands the gesture back to the list,
 * while the outer pager stays blocked until the finger lifts.
 */
package ru.pelraro.mailnews.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import ru.pelraro.contentapps.engine.utils.NewsUtils;

public class InnerWeatherViewPager extends ViewPager {

	private GestureDetector gestureDetector;

	ViewParent pager;
	ViewParent list;
	private float downY, downX;
	private boolean tracking;

	/**
	 * Walks up to the nearest ancestor ViewPager and caches it; the result is null if there is
	 * none.
	 */
	private ViewParent getPager() {
		if (pager == null) {
			ViewParent parent = getParent();
			while (!(parent instanceof ViewPager) && parent != null) {
				parent = parent.getParent();
			}
			pager = parent;
		}
		return pager;

	}

	/**
	 * Treats the grandparent view as the list and caches it on first use.
	 */
	private ViewParent getList() {
		if (list == null) {
			list = getParent().getParent();
		}
		return list;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int childCount = getChildCount();

		if (childCount == 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			// Children are measured with unspecified height so that each MeasuredRelativeLayout
			// records its natural height. Example: pages of 120 and 180 px make the pager 180 px
			// tall. If no page reports a height, the normal ViewPager measure runs.
			measureChildren(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

			int height = 0;
			for (int i = 0; i < childCount; i++) {
				View child = getChildAt(i);
				if (child instanceof MeasuredRelativeLayout) {
					height = Math.max(height, ((MeasuredRelativeLayout) child).getWrapContentHeight());
				}
			}

			if (height != 0) {
				setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
			} else {
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				tracking = true;
				downX = event.getRawX();
				downY = event.getRawY();
				getList().requestDisallowInterceptTouchEvent(true);
				getPager().requestDisallowInterceptTouchEvent(true);
				break;
			case MotionEvent.ACTION_UP:
				tracking = false;
				getList().requestDisallowInterceptTouchEvent(false);
				getPager().requestDisallowInterceptTouchEvent(false);
				break;

			case MotionEvent.ACTION_MOVE:
				if (tracking) {
					float x = event.getRawX();
					float y = event.getRawY();

					// Raw screen coordinates keep this test unaffected by the pager's own
					// scrolling. Example at density 2, where 20 dp is 40 px: a drag from (100,
					// 100) to (105, 160) moves 60 px down and 5 px across, so the list is
					// released.
					if (Math.abs(y - downY) > NewsUtils.getInstance().dpToPx(getContext(), 20) && Math.abs(x - downX) < NewsUtils.getInstance().dpToPx(getContext(), 20)) {
						tracking = false;
						getList().requestDisallowInterceptTouchEvent(false);
					}
				}
				break;

		}

		// Every event reaches the detector before paging is handled, so taps are still recognized
		// alongside swipes.
		gestureDetector.onTouchEvent(event);
		super.onTouchEvent(event);
		// The event is always consumed
		return true;
	}

	protected InnerWeatherViewPager() {
		super(null);
	}

	/**
	 * A single tap on the pager goes to the click listener (the weather adapter opens the
	 * weather site), as InnerViewPager hands on its taps.
	 */
	public InnerWeatherViewPager(Context context, final View.OnClickListener clickListener) {
		super(context);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				clickListener.onClick(InnerWeatherViewPager.this);
				return true;
			}
		});
	}
}
