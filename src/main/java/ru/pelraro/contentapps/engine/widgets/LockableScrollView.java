/*
 * ScrollView whose scrolling can be switched off. While scrollable is false it neither intercepts
 * touches nor accepts a touch-down, so no gesture can start a scroll. setLimit arms an automatic
 * lock that turns scrolling off once the view sits exactly at the bottom.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class LockableScrollView extends ScrollView {

	private boolean scrollable = true;
	
	public void setScrollable(boolean scrollable) {
		this.scrollable = scrollable;
	}
	
	public LockableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setForeground(null);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Returning false on down means the rest of that gesture is not delivered to this
			// view.
			if (!scrollable)
				return false;
			else
				return super.onTouchEvent(ev);			
		default:
			return super.onTouchEvent(ev);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		return scrollable ? super.onInterceptTouchEvent(ev) : false;
	}

	private boolean limitReached;
	public void setLimit(){
		this.limitReached = true;
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		if (limitReached || pageBottomReachListener != null) {
			// Bottom means the last child's bottom equals height plus scrollY; for example 1500 -
			// (800 + 700) = 0. At least one child is needed here.
			if (getChildAt(getChildCount() - 1).getBottom() - (getHeight() + getScrollY()) == 0) {
				if (limitReached) {
					this.setScrollable(false);
				}
			}
		}
		super.onScrollChanged(l, t, oldl, oldt);
	}
	
	private HeaderMarker bottomReachListener;
    private HeaderMarker pageBottomReachListener;
	private ListenerMarker scrollChangeListener;
	
	public void setOnBottomReachListener(HeaderMarker listener){
		this.bottomReachListener = listener;
	}

    public void setOnPageBottomReachListener(HeaderMarker listener) {
        this.pageBottomReachListener = listener;
    }

	public void setOnScrollChangeListener(ListenerMarker listener){
		this.scrollChangeListener = listener;
	}
}
