/*
 * ViewPager that turns real page indices into virtual positions through an optional
 * CircularPagerHelper, and that can veto swipes. setCurrentItem passes each index through pos, so
 * a real index lands in the helper's middle copy; without a helper, indices pass through
 * unchanged. Touch interception needs scrolling enabled and the listener's approval.
 * setPageWithoutScroll writes the base class's current-item field directly.
 */
package ru.pelraro.mailnews;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.lang.reflect.Field;

public class CircularViewPager extends ViewPager {
	public static interface OnCheckHorizontalScroll {
		public boolean canScrollViewPager(MotionEvent e);
	}
	OnCheckHorizontalScroll m_checkScrollListener;
	boolean m_enableScroll = true;
	public CircularViewPager(Context context) {
		super(context);
		init();
	}
	public CircularViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	CircularPagerHelper m_ch;
	void init() {
		// Finds ViewPager's private mCurItem field by reflection. If the field is absent or
		// blocked, it stays null and the error is printed.
		try {
			String name = "mCurItem";
			Field[] fs = ViewPager.class.getDeclaredFields();
			for (Field f : fs) {
				if (name.equals(f.getName())) {
					m_fieldCurrentItem = f;
					break;
				}
			}
			if (m_fieldCurrentItem != null)
				m_fieldCurrentItem.setAccessible(true);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	public void setPagerHelper(CircularPagerHelper ch) {
		m_ch = ch;
	}
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		boolean ret = false;
		try {
			// With no listener set, every event may be intercepted. Any Throwable from the base
			// class becomes false.
			if (m_enableScroll &&(m_checkScrollListener == null || m_checkScrollListener.canScrollViewPager(event))) 
				ret = super.onInterceptTouchEvent(event);
		} catch (Throwable t) {
			if (BuildConfig.DEBUG) t.printStackTrace();
		}
		return ret;
	}
	public void setOnCheckHorizontalScroll(OnCheckHorizontalScroll listener) {
		m_checkScrollListener = listener;
	}
	public void setEnableScroll(boolean enable) {
		m_enableScroll = enable;
	}
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(pos(item), smoothScroll);
	}
	public void setCurrentItem(int item) {
		try {
			getCurrentItem();
			super.setCurrentItem(pos(item));
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
	public int pos(int  item) {
		return m_ch != null ? m_ch.getVirtualPos(item) : item;
	}
	public int getRealPos(int pos) {
		return m_ch != null ? m_ch.getRealPos(pos) : pos;
	}

	public CircularPagerHelper getPagerHelper() {
		return m_ch;
	}
	Field m_fieldCurrentItem;

	public void setPageWithoutScroll(int page) {
		try {
			// Sets the page number without scrolling or calling setCurrentItem. A null field
			// throws, and the error is printed.
			m_fieldCurrentItem.setInt(this, page);
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
}
