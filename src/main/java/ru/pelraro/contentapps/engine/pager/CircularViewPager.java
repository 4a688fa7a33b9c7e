package ru.pelraro.contentapps.engine.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CircularViewPager extends ViewPager {

	PagerHelper pagerHelper;

	public CircularViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public CircularViewPager(Context context) {
		super(context);
	}

	/**
	 * Maps a pager position through pagerHelper. Without a helper the position is returned
	 * unchanged.
	 */
	public int toRealPosition(int currentItem) {
		if (circularHelper != null)
			return circularHelper.getRealPos(currentItem);
		if (pagerHelper == null)
			return currentItem;

		return pagerHelper.toRealPosition(currentItem);
	}

	/**
	 * Maps a real page to its position in the looped pager through pagerHelper. Without a helper the position is
	 * returned unchanged.
	 */
	public int toVirtualPosition(int realPosition) {
		if (circularHelper != null)
			return circularHelper.getVirtualPos(realPosition);
		if (pagerHelper == null)
			return realPosition;

		return pagerHelper.toVirtualPosition(realPosition);
	}

	/** Shows the page at once, without the scroll animation. */
	public void setPageWithoutScroll(int position) {
		setCurrentItem(position, false);
	}

	public void setPagerHelper(PagerHelper pagerHelper) {
		this.pagerHelper = pagerHelper;
	}

	/** The oldest generation's main pager (MainPagerAdapter) loops its pages with a CircularPagerHelper. */
	ru.pelraro.mailnews.CircularPagerHelper circularHelper;

	public void setPagerHelper(ru.pelraro.mailnews.CircularPagerHelper circularHelper) {
		this.circularHelper = circularHelper;
	}

	/** Asked before the pager takes a touch: the shown page may keep a swipe for itself (the oldest generation's article page, over its tags). */
	ru.pelraro.mailnews.CircularViewPager.OnCheckHorizontalScroll checkScrollListener;

	public void setOnCheckHorizontalScroll(ru.pelraro.mailnews.CircularViewPager.OnCheckHorizontalScroll listener) {
		checkScrollListener = listener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return (checkScrollListener == null || checkScrollListener.canScrollViewPager(event)) && super.onInterceptTouchEvent(event);
	}

	/** The rubric blocks' pager (RubricsBlockPagerAdapter) counts its pages with a PageOffsetHelper. */
	PageOffsetHelper offsetHelper;

	public void setPagerHelper(PageOffsetHelper offsetHelper) {
		this.offsetHelper = offsetHelper;
	}

	/** The real page of a pager position (position modulo the page count); unchanged without a helper. */
	public int getRealPosition(int position) {
		return offsetHelper != null ? offsetHelper.getRealPosition(position) : toRealPosition(position);
	}
}
