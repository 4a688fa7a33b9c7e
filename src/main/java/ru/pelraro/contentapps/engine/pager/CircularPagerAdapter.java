/*
 * Fragment pager adapter whose page count is multiplied by a PagerHelper, so the rubric pages
 * appear to repeat without end. Every virtual position is folded to a real position with
 * PagerHelper.toRealPosition before fragments are created, cached, tagged or titled, and the
 * fragment cache is keyed by that real position. In mode 0 the real count is the number of visible
 * rubrics in RubricList.instance, and showing a page moves that list's current index. Subclasses
 * build the fragment for each mode and real position in createFragment.
 */
package ru.pelraro.contentapps.engine.pager;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.view.ViewGroup;

import ru.pelraro.contentapps.engine.adapter.RubricList;
import ru.pelraro.contentapps.engine.beans.RubricBase;
import ru.pelraro.contentapps.engine.fragment.PullRefreshFragment;
import ru.pelraro.contentapps.engine.managers.UpdateManager;

/**
 * Пейджера для страниц
 * Есть какой-то текущий mode + количество, плюс некоторые добавочные параметры,
 * по которым просто создаются фрагменты.
 * 
 * Хранение фрагментов идет через хэш по реальной позиции, не зависимо от того как организован адаптер.
 */
public abstract class CircularPagerAdapter extends FragmentStatePagerAdapter {
    
    private int mode = 0;
    
    
    private int lastPosition = 0;
    private PagerHelper pagerHelper = new PagerHelper();
    private Bundle extras = new Bundle();
    
    /**
     * Fragments by real position; copies of one page share a key, so the copy instantiated last is
     * the one kept.
     */
    private SparseArrayCompat<Fragment> fragments;
   
    public CircularPagerAdapter(FragmentManager fm) {
        super(fm);
        
        // A RubricList is constructed when instance is null, because refreshCount reads
        // RubricList.instance right after.
        if (RubricList.instance == null) {
            new RubricList();
        }
        refreshCount();
        fragments = new SparseArrayCompat<Fragment>();
    }
    
  
    public final PagerHelper getPagerHelper() {
        return pagerHelper;
    }


    protected final Bundle getExtras() {
        return extras;
    }
    
    /**
     * Mode 5 passes even when unchanged, so setting it again still recounts and, with refresh,
     * rebuilds every page.
     */
    public final void setMode(int mode, boolean refresh) {
        if (this.mode != mode || mode == 5) {
            this.mode = mode;
            refreshCount();
            if (refresh) notifyDataSetChanged(); 
        }
    }
    
    public final void setMode(int mode) {
        setMode(mode, true);
    }

    public final int getMode() {
        return mode;
    }
    

    protected abstract Fragment createFragment(int mode, int realPosition);
    
    public final Fragment getFragment(int position) {
        return fragments.get(pagerHelper.toRealPosition(position), null);
    }

    @Override
    public int getCount() {
        // With count 5 and loopFactor 100 this gives 500 pages; with count 0 it falls back to the
        // visible rubric count.
        return pagerHelper != null && pagerHelper.getVirtualCount() != 0 ? pagerHelper.getVirtualCount() : RubricList.instance.getVisibleCount() ;
    }

    /**
     * Устанавливаем тег каждому элементу даже если это группа, чтобы можно было найти
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment result = null;
        try {
            final int realPosition = pagerHelper.toRealPosition(position);
            // Mode 0 pages inside the visible range are tagged by rubric id, the others by real
            // position: mode 0, real 2, rubric id 17 gives m0p17, and mode 3, real 2 gives m3p2.
            // Any throwable here or below leaves result null.
            final String tag = "m" + Integer.toString(mode) + "p" + (((mode != 0 || realPosition >=  RubricList.instance.getVisibleCount())) ? Integer.toString(realPosition) : Integer.toString((int)RubricList.instance.getVisibleRubric(realPosition).getId()));
            result = (Fragment) super.instantiateItem(container, position);
            fragments.put(realPosition, result);
            PullRefreshFragment.setTagQuietly(result, tag);
        } catch (Throwable t) {}
        
        return result;
    }
    
    @Override
    public Fragment getItem(int position) {
        // The pager calls this when it needs a new fragment; the subclass receives the current
        // mode and the folded real position.
        return createFragment(mode, pagerHelper.toRealPosition(position));
    }

   /**
    * Удаляем фрагменты из кэша
    */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            final int rposition =  pagerHelper.toRealPosition(position);
            // Only this copy's entry is removed: another copy of the page that is still shown keeps it.
            if (fragments.get(rposition, null) == object)
                fragments.delete(rposition);
            super.destroyItem(container, position, object);
        } catch (Throwable t) {}
    }


    
    /**
     * Возвращаем имена в зависисоти от видимого уровня
     */
    @Override
    public CharSequence getPageTitle(int position) {
        final RubricBase rrubric =  RubricList.instance.getVisibleRubric(pagerHelper.toRealPosition(position));
        return rrubric.getName();
    }
    
    
    /**
     * Всегда перезачитываем весь список
     */
    @Override
    public int getItemPosition(Object object) {
    	// POSITION_NONE makes ViewPager destroy and re-instantiate every page on
    	// notifyDataSetChanged, so a mode change yields fragments built for the new mode.
    	return POSITION_NONE;
    }
    

    
    /**
     * также можно выполнить обновление
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        final int realPosition =  pagerHelper.toRealPosition(position);
        // setPrimaryItem runs on many layout passes; comparing with lastPosition, which starts at
        // 0, updates the rubric index only when the real page changes.
        if (realPosition != lastPosition) {
            try {
                lastPosition = realPosition;
                if (mode == 0) {
                    if (RubricList.instance == null) {
                        new RubricList();
                    }
                    
                    RubricList.instance.setCurrentIndex(realPosition);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        
        super.setPrimaryItem(container, position, object); 
        //ну и тычем само обновление
        if (object instanceof PullRefreshFragment && object != UpdateManager.getCurrentFragment()) {
            PullRefreshFragment fragment = (PullRefreshFragment) object;
           
            UpdateManager.INSTANCE.setCurrentFragment(fragment);
            fragment.onPageActivated();
            
        }
    }

    public final TitleProvider createTitleProvider() {
        return new AdapterTitleProvider(this);
    }
    
    
    /**
     * Returns true only in mode 0, the one mode where the helper's count is reset from RubricList;
     * other modes keep the previous count.
     */
    protected boolean refreshCount() {
        boolean result = false;
        if (mode == 0) {
            final int newCount = RubricList.instance.getVisibleCount();
            pagerHelper.setCount(newCount);
            result = true;
        }
        return result;
    }
    
    public static RubricBase getRubric(int position) {
        return RubricList.instance.getVisibleRubric(position);
    }
    

    
    @Override
    public void notifyDataSetChanged() {
        // Recounting first keeps getCount in step with the rubric list before ViewPager asks for
        // it.
        refreshCount();
        super.notifyDataSetChanged();
    }

    

 
}
