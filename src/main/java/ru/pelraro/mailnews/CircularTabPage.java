/*
 * Tab strip for the circular pager that can show each real page title twice, so that the strip
 * itself scrolls around. notifyDataSetChanged rebuilds the tabs from the adapter's
 * CircularInterface and pager helper, and adds the second copy when the titles do not fit. Clicks,
 * selection checks and page events fold copy indices back by subtracting the real count. When the
 * parent has no width yet, it waits for a global layout and rebuilds then.
 */
package ru.pelraro.mailnews;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import com.viewpagerindicator.TabPageIndicator;

import ru.pelraro.mailnews.adapters.MainPagerAdapter;

public class CircularTabPage extends TabPageIndicator implements ViewTreeObserver.OnGlobalLayoutListener {
    CircularInterface m_circularInterface;
    int m_realCount = 0;
    /**
     * On by default; setCircular turns off both the wrapping scroll and the second tab copy.
     */
    boolean m_isCircular = true;
    /**
     * Set only while measuring, so that setCurrentItem(int) leaves the pager alone during that
     * time.
     */
    boolean notChangePage = false;

    protected OnClickListener m_clickListener = new OnClickListener() {
        public void onClick(View v) {
            TabView tabView = (TabView) v;
            final int oldSelected = mViewPager.getCurrentItem();
            int newSelected = tabView.getIndex();
            // With 6 real pages, tab 8 in the copy selects real page 2.
            if (newSelected >= m_realCount) {
                newSelected -= m_realCount;
            }

            setCurrentItem(newSelected);
            mViewPager.setCurrentItem(newSelected);

            // Reselection is reported only when the pager's current item already equals the chosen
            // index.
            if (oldSelected == newSelected && mTabReselectedListener != null) {
                mTabReselectedListener.onTabReselected(newSelected);
            }
        }
    };

    /**
     * Width given by onConfigChanged for one rebuild; 0 means the parent's width is read instead.
     */
    int m_tempContatinerWidth = 0;

    public CircularTabPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectedIndex(int index) {
        mSelectedTabIndex = index;
    }

	@Override
    public void notifyDataSetChanged() {
        if(mTabLayout != null) {
            mTabLayout.removeAllViews();
        }

        final PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter != null && adapter instanceof MainPagerAdapter) {
            final MainPagerAdapter adapt = (MainPagerAdapter) adapter;


            m_circularInterface = adapt.getCircularInterface();
            m_realCount = adapt.getPagerHelper().getRealSize();


            int w = 0;
            ViewParent vp = getParent();
            if (m_tempContatinerWidth > 0)
                w = m_tempContatinerWidth;
            else if (vp != null && vp instanceof ViewGroup) {
                w = ((ViewGroup) vp).getWidth();
                // The parent is not laid out yet, so onGlobalLayout will rebuild once it is.
                if (w < 1) {
                    ((ViewGroup) vp).getViewTreeObserver().addOnGlobalLayoutListener(this);
                }
            }


            if (m_useTabs) {
                int width = 0;
                for (int i = 0; i < m_realCount; i++) {
                    TabView tv = addTab(m_circularInterface.getRealPageTitle(i), i);
                    // Zero specs measure each tab at its natural width.
                    tv.measure(0, 0);
                    width += tv.getMeasuredWidth();
                }
                // Example: a container of 720 with tab widths summing to 900 adds titles 0..n-1
                // again at indices n..2n-1. An unknown width of 0 also adds them.
                if (m_isCircular && (w == 0 || width > w))
                    for (int i = m_realCount; i < m_realCount * 2; i++) {
                        addTab(m_circularInterface.getRealPageTitle(i - m_realCount), i);
                    }

            } else {
                // Without tabs the real count drops to 0, so the selection below resets to 0.
                m_realCount = 0;
            }

            // A selection at or beyond the real count resets to the first tab.
            if (mSelectedTabIndex >= m_realCount)
                mSelectedTabIndex = 0;

            // Marks the tabs only and does not move the pager.
            setCurrentItem(mSelectedTabIndex, false);
            requestLayout();
        } else {
            super.notifyDataSetChanged();
        }
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);

    }

    @Override
    public void onPageSelected(int pos) {
        // Positions from the second copy are shifted down by one real count.
        super.onPageSelected(pos >= m_realCount ? pos - m_realCount : pos);
    }

	/**
	 * w spans both copies. Past half, the scroll jumps back by half; at the left edge it jumps to
	 * the middle. For example, w 2000: scroll 1800 > 1000 moves to 800.
	 */
	@Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (!m_isCircular) {
            super.onScrollChanged(l, t, oldl, oldt);
        } else {
            int w = 0;
            for (int i = getChildCount() - 1; i >= 0; --i) {
                View v = getChildAt(i);
                w += v.getWidth();
            }
            // Wrapping happens only when the tabs are wider than the screen.
            int sw = getContext().getResources().getDisplayMetrics().widthPixels;
            if (w > sw && l > w / 2) {
                scrollTo(l - w / 2, t);
            } else {
                if (w > 0 && l == 0)
                    scrollTo(w / 2, t);
                super.onScrollChanged(l, t, oldl, oldt);

            }
        }
    }

    @Override
    public boolean isSelected(View child, int item, int childIndex) {
        boolean ret = true;
        if (child instanceof TabView) {
            int chi = ((TabView) child).mIndex;
            // With 5 real pages and item 2, tabs 2 and 7 both show as selected.
            ret = (chi == item || (chi >= m_realCount && chi - m_realCount == item));
        } else
            ret = super.isSelected(child, item, childIndex);
        return ret;
    }

    void setCircularInterface(CircularInterface ci) {
        m_circularInterface = ci;
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        // Only stores the pager. initialPosition is unused, and tabs appear only after
        // notifyDataSetChanged.
        mViewPager = view;
    }

    @Override
    public void setViewPager(ViewPager view) {
        mViewPager = view;
    }

    public int getCurrentItem() {
        return mSelectedTabIndex;
    }

    public void setCurrentItem(int item, boolean changePage) {
        // Does nothing until a pager is set, and the tab layout must exist by then.
        if (mViewPager != null) {
            mSelectedTabIndex = item;
            if (changePage)
                mViewPager.setCurrentItem(item);

            final int tabCount = mTabLayout.getChildCount();
            for (int i = 0; i < tabCount; i++) {
                final View child = mTabLayout.getChildAt(i);
                final boolean isSelected = isSelected(child, item, i);

                child.setSelected(isSelected);
                // Only the first-copy tab at the same index is scrolled into view.
                if (i == item) {
                    animateToTab(item);
                }
            }
        }
    }

    public void setCircular(boolean curcular) {
        m_isCircular = curcular;
    }

    @Override
    public void setCurrentItem(int item) {
        // Moves the pager unless a measure pass is running.
        setCurrentItem(item, !notChangePage);
    }

    @Override
    protected TabView addTab(CharSequence text, int index) {
        TabView tabView = super.addTab(text, index);
        // Replaces the tab's click handling with the circular mapping above.
        tabView.setOnClickListener(m_clickListener);
        return tabView;
    }

    public int getRealCount() {
        return m_realCount;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        notChangePage = true;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        notChangePage = false;
    }

    public boolean getUseTabs() {
        return m_useTabs;
    }

    @Override
    public void onGlobalLayout() {
        ViewGroup vg = (ViewGroup) getParent();
        // One-shot: the listener removes itself before rebuilding. It is only ever registered on a
        // ViewGroup parent.
        vg.getViewTreeObserver().removeGlobalOnLayoutListener(this);

        notifyDataSetChanged();
    }

    public void onConfigChanged(int containerWidth) {
        m_tempContatinerWidth = containerWidth;
        notifyDataSetChanged();
        // Reset so that later rebuilds go back to the parent's width.
        m_tempContatinerWidth = 0;
    }

    public void setFillSpace(boolean fill) {
        fillViewport = fill;
    }
}
