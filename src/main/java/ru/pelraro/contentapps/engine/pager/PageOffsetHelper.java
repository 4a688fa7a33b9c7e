/*
 * Maps a short list of pages onto a much longer virtual range so a pager can appear to loop.
 * Virtual positions start in the middle of that range and are reduced back to a real index by
 * modulo. The listener snaps the pager back to the middle block whenever the selected page leaves
 * it.
 */
package ru.pelraro.contentapps.engine.pager;

import androidx.viewpager.widget.ViewPager;

public class PageOffsetHelper {
	public static int OFFSET_FACTOR = 100;
	
	int pageCount = 0;

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	/**
	 * With 5 pages this gives 500 virtual positions; an empty list gives 0 so the pager shows
	 * nothing.
	 */
	public int getVirtualCount() {
		if (pageCount == 0) {
			return 0;
		} else {
			return pageCount * OFFSET_FACTOR;
		}
	}
	
	public int getRealPosition(int position) {
		if (pageCount == 0) {
			return position;
		} else {
			return position % pageCount;
		}
	}

	/**
	 * Shifts a real index into the middle block, e.g. 5 pages, index 2 → 2 + 50·5 = 252, leaving
	 * room to scroll either way.
	 */
	public int getVirtualPosition(int position) {
		if (pageCount == 0) {
			return position;
		} else {
			return position + (OFFSET_FACTOR / 2) * pageCount;
		}
	}

	ViewPager viewPager;

	public int toStartPosition(int position) {
		return getVirtualPosition(position);
	}

	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
	}

	ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {
			if (viewPager != null) {
				// With 5 pages, selecting 300 gives real 0 and start 250, so the pager jumps
				// without animation; 250–254 map to themselves and stay put.
				int startPosition = toStartPosition(getRealPosition(position));
				if (startPosition != position) {
					viewPager.setCurrentItem(startPosition, false);
				}
			}
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	};


}
