/*
 * Tab strip for a CircularPagerAdapter that can show its titles twice in a row, so horizontal
 * scrolling wraps around. a() rebuilds the tabs from the adapter's real page count and doubles
 * them when they are wider than the available space. When the parent has no width yet, it waits
 * for a global layout and rebuilds then. Second-copy tab indices are folded back by loopCount when
 * matching the selection, when a page is selected and in TabClickListener. onScrollChanged jumps
 * by half the strip's width.
 */
package ru.pelraro.contentapps.engine.pager;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import com.viewpagerindicator.TabPageIndicator;

/**
 * Заглавия вкладок с зацикленным списком
 */
public class CircularTabPage extends TabPageIndicator implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Real page count read from the adapter's helper; second-copy tabs carry indices from
     * loopCount up.
     */
    int loopCount = 0;
    boolean circular = true;
    boolean measuring = false;
    
    public void setSelectedIndex(int position) {
        // Only stores the index; the next a() applies it and resets it to 0 when it is out of
        // range.
        i=position;
    }

    TitleProvider titleProvider;
    @Override
    public final void a() {
        
        if (e != null) {
            e.removeAllViews();
        }
        PagerAdapter adapter = f.getAdapter();
        
            if (adapter != null && adapter instanceof CircularPagerAdapter) {
                CircularPagerAdapter header = (CircularPagerAdapter) adapter;
                titleProvider = header.createTitleProvider();
                loopCount = header.getPagerHelper().getCount();
                ViewParent parent= getParent();
                int mlen = 0;
                
                // A positive maxWidth overrides the parent's width. A parent not yet laid out has
                // width 0, so this listens for the next global layout and leaves mlen at 0.
                if (maxWidth > 0) {
                    mlen = maxWidth;
                } else if (parent != null && (parent instanceof ViewGroup)) {
                    ViewGroup pview = (ViewGroup) parent;
                    mlen =  pview.getWidth();
                    
                    if (mlen <= 0) {
                        pview.getViewTreeObserver().addOnGlobalLayoutListener(this);
                    }
                }
           
                if (j) {
                   int totlen = 0;
                   TabView infl = null;
                   // Each title gets one tab, measured unconstrained so the strip's natural width
                   // can be summed.
                   for (int i=0; i<loopCount; i++) {
                       infl = a(titleProvider.getTitle(i), i);
                       infl.measure(0, 0);
                       totlen += infl.getMeasuredWidth();
                   }
                   // The second copy is added when the width is unknown or exceeded: four 150px
                   // titles total 600, which exceeds 480, giving tabs 0 to 7, with 4 to 7
                   // repeating titles 0 to 3.
                   if (circular && (mlen == 0 || totlen > mlen)) {
                       for (int i=loopCount; i < loopCount*2; i++) {
                           a(titleProvider.getTitle(i-loopCount), i);
                       }
                   }
                    
                } else {
                    // When j is false no tabs are built here, and loopCount 0 means no index is
                    // folded.
                    loopCount = 0;
                }
                
                // A stored index at or above loopCount is reset to the first tab.
                if (i >= loopCount) {
                    i = 0;
                }
                setCurrentItem(i, false);
                requestLayout();
                
                
                
            } else {
                super.a();
             
            }
       
    }
  

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // Folds a second-copy position back: loopCount 4 and position 6 select 2.
        super.onPageSelected(position >= loopCount ? position - loopCount : position);
    }
    
    int maxWidth = 0;

    public CircularTabPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    
    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        if (!circular) {
            super.onScrollChanged(x, y, oldx, oldy);
        } else {
            // wv is the width of all children, so with the doubled strip half of it is one copy.
            // Example: wv 1200 on a 480px screen. Scrolling past 600 jumps back 600, and reaching
            // x 0 jumps forward to 600.
            int wv = 0;
            for (int i = getChildCount() - 1; i >= 0; i--) {
                View child = getChildAt(i);
                wv += child.getWidth();
            }
            DisplayMetrics ds = getContext().getResources().getDisplayMetrics();
            if (wv > ds.widthPixels && x > wv/2) {
                scrollTo(x - wv/2, y);
            } else {
                // Reaching the left edge jumps to the start of the second copy, which shows the
                // same titles.
                if (wv > 0 && x == 0) {
                    scrollTo(wv/2, y);
                }
                super.onScrollChanged(x, y, oldx, oldy);
            }
        }
    }

    /**
     * При сравнении учитываем то что список ссумарно увеличинным на loopcount количество заголовоков
     * каждая вкладка может иметь 2 заголовка и строка отображается боле-менее первого
     */
    @Override
    public final boolean a(View child, int setItem, int childCount) {
        boolean result = false;
        if(child instanceof TabView) {
            int index = ((TabView)child).a;
            // With loopCount 4 and setItem 1, tabs 1 and 5 both match, so both copies of a title
            // are selected.
            result = index == setItem || (index >= loopCount && index - loopCount == setItem);
        } else {
            result = super.a(child, setItem, childCount);
        }
        return result;
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        // Only stores the pager; tabs are built when a() runs.
        f = view;
    }
    @Override
    public void setViewPager(ViewPager view) {
        f = view;
    }

    
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (f == null) {
           return;
        }
        
        i = item;
        // Without smoothScroll only the tabs change, and the pager stays where it is.
        if (smoothScroll) {
           f.setCurrentItem(item);
        }
        
        final int tabCount = e.getChildCount();
        // Inside this loop i is the local counter, which shadows the field set above.
        for (int i = 0; i < tabCount; i ++) {
            final View child = e.getChildAt(i);
            final boolean isSelected = a(child, item, i);
            child.setSelected(isSelected);
            if (i == item) {
                a(item);
            }
        }
       
    }
    
    public void setCircular(boolean circular) {
        this.circular = circular;
    }

  
 
    @Override
    public void setCurrentItem(int item) {
        // Calls made while onMeasure is running update only the tabs and leave the pager alone.
        final boolean smoothScroll = !measuring;
        setCurrentItem(item , smoothScroll);
    }

   
    /**
     * Every tab made by a(text, index) gets this listener.
     */
    protected View.OnClickListener tabClickListener = new TabClickListener(this);
    @Override
    protected final TabView a(CharSequence text, int index) {
        TabView tabView = super.a(text, index);
        tabView.setOnClickListener(tabClickListener);
        return tabView;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measuring = true;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuring = false;
    }

    @Override
    public void onGlobalLayout() {
        ((ViewGroup) getParent()).getViewTreeObserver().removeGlobalOnLayoutListener(this);
        a();
    }

    public void setFillSpace(boolean fillSpace) {
        c = fillSpace;
    }

  
 
}
