/*
 * A ScrollView that can be locked against touch scrolling and that reports scroll changes and
 * reaching the bottom of its last child. If setLimit was called, reaching the bottom also locks
 * scrolling until setScrollable(true) is called.
 */
package ru.pelraro.mailnews.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class LockableScrollView extends ScrollView {
	
	private OnBottomReachListener onBottomReachListener;
	private OnBottomReachListener onPageBottomRichListener;
	private OnScrollChange onScrollChange;
	private boolean mScrollable = true;
	
	public LockableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setForeground(null);
	}
	    
	    public void setScrollable(boolean state){
	    	this.mScrollable = state;
	    }
	    
		@Override
		public boolean onTouchEvent(MotionEvent ev) {

			switch (ev.getAction()) {

			case MotionEvent.ACTION_DOWN:
				// When locked, refusing ACTION_DOWN keeps the gesture from starting here; later
				// actions still go to the base class.
				if (this.mScrollable) 
					return super.onTouchEvent(ev);
				else
					return this.mScrollable;

			}
			return super.onTouchEvent(ev);
		}

		@Override
		public boolean onInterceptTouchEvent(MotionEvent ev) {
			// When locked, touches always pass through to the children.
			if (!mScrollable) return false; 
			else return super.onInterceptTouchEvent(ev);
		}
		
		private boolean limit;
		
		public void setLimit(){
			limit = true;
		}
		
		public void removeLimit(){
			limit = false;
		}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		if (onScrollChange != null) onScrollChange.onScrollChange(l, t, oldl, oldt); 
		// The bottom check runs only with a limit or a page listener; an onBottomReachListener
		// alone is never called.
		if (limit || onPageBottomRichListener!=null) {
			View view = (View) getChildAt(getChildCount() - 1);
			// Zero exactly at the bottom, for example a child bottom of 2000 with height 800 and
			// scrollY 1200.
			int diff = (view.getBottom() - (getHeight() + getScrollY()));
			if (diff == 0) {
				// Order is page listener, then locking, then the bottom listener.
				if(onPageBottomRichListener!=null)
					onPageBottomRichListener.onBottomReach();
				if (limit)
					this.setScrollable(false);
				if(onBottomReachListener!=null)
					onBottomReachListener.onBottomReach();
			}
		}
		super.onScrollChanged(l, t, oldl, oldt);
	}
	
	 public void setOnBottomReachListener(OnBottomReachListener listener){
		 onBottomReachListener = listener;
	 }
	 
	 public void setOnPageBottomReachListener(OnBottomReachListener listener){
		 onPageBottomRichListener = listener;
	 }
	 
	 public void setOnScrollChangeListener(OnScrollChange listener){
		 onScrollChange = listener;
	 }
	 
	 public interface OnBottomReachListener{
		 void onBottomReach();
	 }
	 
	 public interface OnScrollChange{
		 void onScrollChange(int l, int t, int oldl, int oldt);
	 }
	
}
