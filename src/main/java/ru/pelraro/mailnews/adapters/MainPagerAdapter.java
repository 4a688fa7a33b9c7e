/*
 * Supplies the fragments of the main ViewPager for the current mode: one page per visible rubric
 * in news mode, a set of currency pages in currency mode, and a single page in the other listed
 * modes. Pager positions go through CircularPagerHelper, sized by fillCircularPositions, which
 * maps each position to a real index; fragment tags, titles and the page map all use real indexes.
 * Changing rubrics or mode re-sizes the helper and, with notify set, rebuilds every page, since
 * getItemPosition reports them all as gone. The page that becomes primary is saved as the last
 * page, and a pull-to-refresh page is handed to UpdateManager.
 */
package ru.pelraro.mailnews.adapters;

import android.os.Bundle;
import android.util.SparseArray;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.List;

import ru.vellavio.mailnews.beans.Rubric;
import ru.vellavio.mailnews.constants.Strings;
import ru.vellavio.mailnews.fragments.AboutFragment;
import ru.vellavio.mailnews.fragments.CurrencyFragment;
import ru.vellavio.mailnews.fragments.CurrencyNewsFragment;
// the favourites Main's article and gallery screens save (the engine's database)
import ru.pelraro.contentapps.engine.fragment.FavoriteFragment;
import ru.vellavio.mailnews.fragments.GalleriesFragment;
import ru.vellavio.mailnews.fragments.InfographicsFragment;
import ru.vellavio.mailnews.fragments.MainPage;
import ru.vellavio.mailnews.fragments.MyFeed;
import ru.vellavio.mailnews.fragments.PullToRefreshBaseFragment;
import ru.vellavio.mailnews.fragments.RubricFragment;
import ru.vellavio.mailnews.fragments.SearchFragment;
import ru.vellavio.mailnews.fragments.StoryBlocFragment;
import ru.vellavio.mailnews.fragments.WeatherFragment;
import ru.vellavio.mailnews.managers.PrefManager;
import ru.vellavio.mailnews.managers.UpdateManager;
import ru.pelraro.mailnews.CircularInterface;
import ru.pelraro.mailnews.CircularPagerHelper;
import ru.pelraro.mailnews.Flurry;
import ru.pelraro.mailnews.SortedRubrics;
import ru.pelraro.contentapps.engine.beans.RubricBase;

public class MainPagerAdapter extends FragmentStatePagerAdapter {
	/**
	 * Searched in getItem for a fragment already registered under the page's tag before a new one
	 * is built.
	 */
	FragmentManager m_fm;
	SortedRubrics m_sortedRubrics;
	/**
	 * Maps pager positions to real page indexes; sized by fillCircularPositions.
	 */
	CircularPagerHelper m_ch;
	/**
	 * One Bundle passed to every fragment built here except the favorites and about pages.
	 */
	private Bundle savedState;
	public static final String SAVED_STATE = "savedState";
	public static final String MODE = "mode";
	public static final int NEWS = 0;
	public static final int GALLERIES = 1;
	public static final int FAVORITE = 2;
	public static final int INFOGRAPHICS = 3;
	public static final int STORY = 4;
	public static final int WEATHER = 5;
	public static final int CURRENCY = 6;
	public static final int SEARCH = 7;
	public static final int INFO = 8;
	/**
	 * JAMS has no case in getItem, getCount or getPageTitle, so it falls into the news branch of
	 * each.
	 */
	public static final int JAMS = 9;
	private int currentMode = 0;
	/** The rubrics of the newest pager (the main screen's), which the screen reads by page. */
	private static SortedRubrics shownRubrics;
	/**
	 * для получения событий открытии страницы мы храним здесь предыдущее положение для сравнения.
	 */
	int m_lastPosition = 0;

	public void setRubrics(List<Rubric> rubrics) {
		setRubrics(rubrics, true);
	}

	/**
	 * The helper is re-sized before notifying, because getCount and every position lookup read it.
	 */
	public void setRubrics(List<Rubric> rubrics, boolean notify) {
		m_sortedRubrics.setRubrics(rubrics);
		fillCircularPositions();
		if(notify) notifyDataSetChanged();
	}

	/**
	 * Only news and currency modes page; every other mode sizes the helper to 0 and shows its one
	 * page through getCount.
	 */
	void fillCircularPositions() {
		if(currentMode == 0)
			m_ch.onSizeChanged(m_sortedRubrics.getVisibleRubricCount());
		else if (currentMode == CURRENCY)
			m_ch.onSizeChanged(Strings.CURRENCY_INDICATOR_TITLES.length);
		else
			m_ch.onSizeChanged(0);
	}

	public MainPagerAdapter(FragmentManager fm) {
		super(fm);
		m_fm = fm;
		m_ch = new CircularPagerHelper();
		savedState = new Bundle();
		m_sortedRubrics = shownRubrics = new SortedRubrics(); 
	}
	
	public void setMode(int mode, boolean notify){
		// Setting the current mode again returns at once, so neither the helper nor the pages are
		// rebuilt.
		if(currentMode == mode)return;
		currentMode = mode;
		fillCircularPositions();
		if(notify) notifyDataSetChanged();
	}
	public void setMode(int mode){
		setMode(mode, true);
	}
	public int getMode(){
		return currentMode;
	}

	@Override
	public Fragment getItem(int position) {
		// The tag is built from the real position; a fragment the FragmentManager already holds
		// under it is reused, otherwise one is made for the mode.
		int rp = m_ch.getRealPos(position);
		Fragment result;
		String tag= getFragmentTagString(currentMode, rp);
		if((result=m_fm.findFragmentByTag(tag))==null)
		switch (currentMode) {
		case NEWS:
		default:
			Rubric rubric = m_sortedRubrics.getVisibleRubric(rp);
			long rubricId = rubric.getId();
			// Rubric id -2 builds MyFeed, -1 builds MainPage and any other id a RubricFragment.
			if(rubricId == -2L)
				result = MyFeed.newInstance(rubric, currentMode, savedState);
			else if(rubricId == -1L)
				result = MainPage.newInstance(rubric, currentMode, savedState);
			else
				result = RubricFragment.newInstance(rubric, currentMode, savedState);
			break;
		case GALLERIES:
			result = GalleriesFragment.newInstance(currentMode, savedState);
			break;
		case STORY:
			result = StoryBlocFragment.newInstance(currentMode, savedState);
			break;
		case INFOGRAPHICS:
			result = InfographicsFragment.newInstance(currentMode, savedState);
			break;
		case FAVORITE:
			result = FavoriteFragment.newInstance();
			break;
		case WEATHER:
			result = WeatherFragment.newInstance(currentMode, savedState);
			break;
		case CURRENCY:
			// Real page 0 is a CurrencyFragment; every other real page is a CurrencyNewsFragment.
			result = (rp == 0) ? CurrencyFragment.newInstance(currentMode, savedState) :
				CurrencyNewsFragment.newInstance(currentMode, savedState);
			break;
		case SEARCH:
			result = SearchFragment.newInstance(currentMode, savedState);
			break;
		case INFO:
			result = AboutFragment.newInstance();
			break;
		}
		return result;
	}

	@Override
	public int getCount() {
		switch (currentMode) {
		case GALLERIES:
		case STORY:
		case INFOGRAPHICS:
		case FAVORITE:
		case WEATHER:
		case SEARCH:
		case INFO:
			return 1;
		case CURRENCY:
			return m_ch.getCount();
		case NEWS:
		default:
			// When the helper reports zero pages, the plain visible rubric count is used instead.
			return m_ch.getCount() == 0 ? m_sortedRubrics.getVisibleRubricCount() : m_ch.getCount();
		}
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Galleries and story pages have empty titles; currency pages take their title straight
		// from position; news and every unlisted mode take the visible rubric's name at the real
		// position.
		String title = "";
		switch (currentMode) {
		case GALLERIES:
		case STORY:
			title = "";
			break;
		case CURRENCY:
			title =  Strings.CURRENCY_INDICATOR_TITLES[position];
			break;
		case NEWS:
		default:
			title = m_sortedRubrics.getVisibleRubric(m_ch.getRealPos(position)).getName();
			break;
		}
		return title;
	}
	

	@Override
	public int getItemPosition(Object object) {
		// Reporting every page as gone makes each notifyDataSetChanged destroy and recreate all
		// pages, so a mode or rubric change rebuilds them with the new content.
		return POSITION_NONE;
	}

    public CircularPagerHelper getPagerHelper(){
 	   return m_ch;
    }
    
    /** Возвращает класс для рисования индикатора-полоски. */
    public CircularInterface getCircularInterface() {
    	// The indicator sees real counts, currency titles in currency mode and visible rubrics
    	// otherwise, not the circular page count.
    	CircularInterface ci = new CircularInterface() {
    		public String getRealPageTitle(int realPos) {
    			return getPageTitle(realPos).toString();
    		}
    		public int getRealCount() {
    			return currentMode == CURRENCY ? Strings.CURRENCY_INDICATOR_TITLES.length : m_sortedRubrics.getVisibleRubricCount();
    		}
    	};
      return ci;
    }
    
	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		int rPos = m_ch.getRealPos(position);
		// Acts only when the real page changes. m_lastPosition starts at 0, so first showing real
		// page 0 saves nothing and sends no event.
		if (rPos != m_lastPosition) {
			m_lastPosition = rPos;
			PrefManager.INSTANCE.saveLastPage(rPos);
			if (object instanceof CurrencyNewsFragment) {
				Flurry.eventInformers("Open_Currency_News");
			}
		}
		super.setPrimaryItem(container, position, object);
		// The page is passed through a WeakReference, which does not keep the fragment alive, and
		// is skipped when it is already UpdateManager's current fragment.
		if ( object instanceof PullToRefreshBaseFragment
			&& object != UpdateManager.getCurFragment() )
			UpdateManager.INSTANCE.setFragment(new WeakReference<PullToRefreshBaseFragment>((PullToRefreshBaseFragment) object));
	}

	String getFragmentTagString(int mode, int pos){
		// In news mode a real position within the visible rubrics is keyed by the rubric's id cast
		// to int, and any other case by position: rubric id 15 at position 2 gives "m0p15",
		// currency page 1 gives "m6p1".
		return "m"+mode+"p"+(currentMode==NEWS && pos < m_sortedRubrics.getVisibleRubricCount() ? (int) m_sortedRubrics.getVisibleRubric(pos).getId() : pos);
	}
	
    @Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Several pager positions can share a real index, so the entry is removed only while it
		// still holds this fragment, and a newer page instantiated at the same index stays.
		int realPos = m_ch.getRealPos(position);
		if (m_fragments.get(realPos) == object)
			m_fragments.remove(realPos);
		super.destroyItem(container, position, object);
	}

	/** The pages the pager holds, by real position. */
	private final SparseArray<Fragment> m_fragments = new SparseArray<Fragment>();

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Object page = super.instantiateItem(container, position);
		// Overwrites any earlier page at this real index.
		m_fragments.put(m_ch.getRealPos(position), (Fragment) page);
		return page;
	}

	/** The page the pager holds at this position (real or looped), or null. */
	public Fragment getFragment(int position) {
		return m_fragments.get(m_ch.getRealPos(position));
	}

	/** The main screen's rubric at this real position (its pager's order). */
	public static RubricBase getRubric(int position) {
		// Needs a MainPagerAdapter to have been constructed; until then shownRubrics is null.
		return shownRubrics.getVisibleRubric(position);
	}
    
    public SortedRubrics getRubrics(){
    	return m_sortedRubrics;
    }
    

}
