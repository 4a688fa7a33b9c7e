/*
 * A circular pager placed inside another pager and a scrolling list. When a finger goes down, it
 * stops both ancestors from intercepting the touch, and it frees them again when the finger lifts.
 * A mainly vertical drag hands the gesture back to the list. A GestureDetector with the MyGL
 * listener turns confirmed single taps into onTap, which passes the touched child to the click
 * listener given to the constructor.
 */
package ru.pelraro.mailnews.widgets;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import ru.vellavio.mailnews.utils.Converters;
import ru.pelraro.mailnews.CircularViewPager;

public class InnerViewPager extends CircularViewPager {

	private GestureDetector gestureDetector;
	private MyGL myGestureDetector;

	private float startPositionX;
	private float startPositionY;
	private boolean traceMove = false;
	
    public InnerViewPager(Context context, View.OnClickListener listenerOnClick) {
        super(context);
        this.onClickListener = listenerOnClick;
        init();
    }
	
    /**
     * Built this way the click listener stays null, so taps are ignored.
     */
    public InnerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }	
    
    private void init() {
    	myGestureDetector = new MyGL(onClickListener, getContext(), this); 
    	gestureDetector = new GestureDetector(myGestureDetector);
    }
    
	ViewParent pager = null;
	ViewParent list = null;

	/**
	 * Walks up past any ViewPager ancestors and caches the first ancestor that is not one. If it
	 * finds none, the result stays null and the lookup is repeated next time.
	 */
	private ViewParent getPager(){
		if (pager==null){
			ViewParent v=getParent();
			while ((v instanceof ViewPager)&&(v!=null)){
				v=v.getParent();
			}
			pager=v;
		}
		return pager;
	}
	
	private OnClickListener onClickListener;
	
	private void onTap(MotionEvent e) {
		if (onClickListener != null) {
			View clk = null;
			int x = (int)e.getRawX();
			int y = (int)e.getRawY();
			Rect r = new Rect();
			Point pt = new Point();
			Rect rc = new Rect();
			getGlobalVisibleRect(rc);
			// Children are checked from last to first, so the one drawn on top wins when their
			// rectangles overlap.
			for (int i = getChildCount()-1; i>=0; i--){
				View v = getChildAt(i);
				if (v!=null){
					v.getGlobalVisibleRect(r, pt);
					if (r.contains(x, y)){
						clk = v;
						break;
					}
				}
			}
			if (clk != null) {
				onClickListener.onClick(clk);
			}
		}
	} 
	
	/**
	 * The grandparent, cached after the first call.
	 */
	private ViewParent getList(){
		if (list == null){
			list=getParent().getParent();
		}
		return list;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                traceMove = true;
                startPositionX = ev.getRawX();
                startPositionY = ev.getRawY();
                getList().requestDisallowInterceptTouchEvent(true);
                getPager().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = ev.getRawX();
                float currentY = ev.getRawY();
                float diff = currentY - startPositionY; //текущее положение Y - начальное положение
                float positiveDiff = Math.abs(diff); //положительное значение
                float diffX = currentX - startPositionX;
                float positiveDiffX = Math.abs(diffX);
                // Returns the gesture to the list only once per press, and only if the finger has
                // moved more than 20dp vertically while staying under 20dp horizontally, for
                // example 30dp down and 5dp sideways. The outer pager stays blocked.
                if(traceMove && positiveDiff > Converters.dp2px(getContext(), 20) && positiveDiffX < Converters.dp2px(getContext(), 20)){
                    traceMove = false;
                    getList().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                traceMove = false;
                getList().requestDisallowInterceptTouchEvent(false);
                getPager().requestDisallowInterceptTouchEvent(false);
                break;
        }
        
		gestureDetector.onTouchEvent(ev);
        super.onTouchEvent(ev);
        // Always claims the event so the rest of the gesture keeps arriving here, after both the
        // detector and the base pager have seen it.
        return true;
    }
	
	
	private static class MyGL extends GestureDetector.SimpleOnGestureListener {
		private InnerViewPager pager;
		
		public MyGL(OnClickListener onClickListener, Context context, InnerViewPager pager) {
			this.pager = pager;
		}
		
		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			pager.onTap(e);
			return true;
		}
		
		@Override
		public boolean onDown(MotionEvent e) {
			super.onDown(e);
			return false;
		}
	}
}
