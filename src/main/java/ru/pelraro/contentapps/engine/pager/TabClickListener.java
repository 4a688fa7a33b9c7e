package ru.pelraro.contentapps.engine.pager;

import android.view.View;

import com.viewpagerindicator.TabPageIndicator;

final class TabClickListener implements View.OnClickListener {
    final CircularTabPage page;
    
    TabClickListener(CircularTabPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        // Any failure, including v not being a TabView, is only logged.
        try {
            TabPageIndicator.TabView tabView = (TabPageIndicator.TabView) v;
            int oldSelected = page.f.getCurrentItem();
            // A tab in the second copy maps back to its real index. For example, with loopCount 4,
            // tab 6 becomes 2.
            int newSelected = tabView.a();
            
            // один из вариантов
            newSelected = newSelected >= page.loopCount ? newSelected - page.loopCount : newSelected; 
         


            // к какомую пихаем, реальной(при изменении встанет на виртуальную)
            // или в бесконечной(тогда будет срабатывать onPageChanged)
            
            page.setCurrentItem(newSelected);
            // page.setCurrentItem(int) already moves the pager unless a measure pass is running,
            // so this call repeats the same target.
            page.f.setCurrentItem(newSelected);
            
            // нажатие на существующую, как я понял, сейчас не отрабатывается
            if (oldSelected == newSelected && page.k != null) {
            }
            
            
        } catch (Throwable t) {
            t.printStackTrace();
            
        }
    }
}
