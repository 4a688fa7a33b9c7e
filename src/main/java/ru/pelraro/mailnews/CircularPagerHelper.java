/*
 * Maps a small list of real pages onto a long virtual range so a ViewPager can be swiped
 * endlessly. The adapter reports getCount, callers place the pager with getVirtualPos, and the
 * page listener pulls it back to the middle copy.
 */
package ru.pelraro.mailnews;

import androidx.viewpager.widget.ViewPager;

public class CircularPagerHelper {

	public static int REPEATS = 100;
	ViewPager m_p;
	int realSize = 0;
	ViewPager.OnPageChangeListener m_pgChangeListener = new ViewPager.OnPageChangeListener() {

		public void onPageSelected(int pos) {
			if (m_p != null) {
				// Jumps without animation back to the middle copy when the selection has left it.
				// With 5 real pages, 260 becomes 250.
				int pp = getPagerPos(getRealPos(pos));
				if (pp != pos)
					m_p.setCurrentItem(pp, false);
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

		@Override
		public void onPageScrollStateChanged(int state) {}

	};

	public void onSizeChanged(int sz) {
		realSize = sz;
	}

	public int getCount() {
		return realSize == 0 ? 0 :  realSize * REPEATS;
	}

	public int getRealPos(int virtPos) {
		if (realSize != 0) {
			// Example: with 5 real pages, virtual position 253 gives 3.
			virtPos = virtPos % realSize; 
		}
		return virtPos;
	}

	public int getVirtualPos(int realPos) {
		// With 5 real pages, real 3 maps to 3 + 50 * 5 = 253, the middle copy, which leaves room
		// to swipe both ways.
		return realSize != 0 ? realPos + REPEATS / 2 * realSize : realPos;
	}

	public int getPagerPos(int pos) {
		return getVirtualPos(pos);
	}



	public void setViewPager(ViewPager p) {
		m_p = p;
	}

	/** Older name of setViewPager: the helper keeps the pager it counts for. */
	public void attach(ViewPager p) {
		setViewPager(p);
	}

	public ViewPager.OnPageChangeListener getOnPageChangeListener() {
		return m_pgChangeListener;
	}

	public int getRealSize() {
		return realSize;
	}
}
