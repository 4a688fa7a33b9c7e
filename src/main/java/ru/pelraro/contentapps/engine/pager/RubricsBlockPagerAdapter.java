/*
 * Supplies one fragment per visible rubric to a looping pager, taking the page count from
 * SortedRubrics through a PageOffsetHelper. Fragments are cached by virtual position, and adds and
 * removes are gathered in one lazily opened transaction that finishUpdate commits. setPrimaryItem
 * switches menu and visibility hints between fragments and stores the real page index back into
 * SortedRubrics. saveState and restoreState keep the cached fragments under "f" plus position
 * keys.
 */
package ru.pelraro.contentapps.engine.pager;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

import ru.pelraro.contentapps.engine.adapters.SortedRubrics;
import ru.pelraro.contentapps.engine.beans.RubricBase;
import ru.pelraro.contentapps.engine.fragment.AbstractListFragment;
import ru.pelraro.contentapps.engine.fragment.MainPage;
import ru.pelraro.contentapps.engine.fragment.MyFeedBase;
import ru.pelraro.contentapps.engine.fragment.RubricsPageFragment;
import ru.pelraro.mailnews.arch.models.Rubric;
import ru.pelraro.mailnews.arch.models.RubricParcelable;
import ru.pelraro.mailnews.arch.ui.rubrics.RubricPageFactory;
import ru.pelraro.util.log.Level;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogConfig;

@LogConfig(tag = "RubricsBlockPagerAdapter", level = Level.D)
public class RubricsBlockPagerAdapter extends PagerAdapter {
	public static final Log log = Log.getLog(RubricsBlockPagerAdapter.class);

	private final FragmentManager fragmentManager;
	private FragmentTransaction transaction;
	private final PageOffsetHelper offsetHelper;
	private SparseArray<AbstractListFragment> fragments;

	private AbstractListFragment primaryFragment;

	/**
	 * Must run before the pager reads getCount, so it is called in the constructor and ahead of
	 * super in notifyDataSetChanged.
	 */
	private void syncRubrics() {
		offsetHelper.setPageCount(SortedRubrics.getInstance().getVisibleCount());
	}

	public RubricsBlockPagerAdapter(FragmentManager fm) {
		this.fragmentManager = fm;
		this.offsetHelper = new PageOffsetHelper();
		this.fragments = new SparseArray<AbstractListFragment>();
		syncRubrics();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		final boolean isViewFromObject = (object instanceof Fragment) && (((Fragment) object).getView() == view);
		return isViewFromObject;
	}

	@Override
	public void notifyDataSetChanged() {
		syncRubrics();
		super.notifyDataSetChanged();
	}

	protected AbstractListFragment createFragment(int position) {
		// Pager positions are virtual, so they are reduced to an index into the visible rubric
		// list first.
		position = offsetHelper.getRealPosition(position);
		RubricBase rubric = SortedRubrics.getInstance().getVisibleRubric(position);
		if (rubric == null) {
			rubric = SortedRubrics.getInstance().getVisibleRubric(position);
		}
		final long id = rubric.getId();
		// Ids -2 and -1 select the personal feed and the main page; any other id gets a rubric
		// page only if SortedRubrics can find it, otherwise null.
		if (id == -2L) {
			// Моя лента
			return MyFeedBase.forRubric(Rubric.MY_FEED);

		} else if (id == -1L) {
			// Главная страница
			return MainPage.newInstance(RubricParcelable.MAIN_PAGE);

		} else {
			// Обычные рубрики
			final Object visibleRubric = SortedRubrics.getInstance().findRubric(id);
			if (visibleRubric == null) {
				return null;

			} else {
				return RubricPageFactory.RubricPage.newInstance(id);
			}
		}
	}

	public SortedRubrics getRubrics() {
		return SortedRubrics.getInstance();
	}

	@Override
	public int getCount() {
		return offsetHelper.getVirtualCount();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		position = offsetHelper.getRealPosition(position);
		return getRubrics().getVisibleRubric(position).getName();
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager treat every item as gone after notifyDataSetChanged, so
		// all pages are destroyed and rebuilt against the new rubric list.
		return PagerAdapter.POSITION_NONE;
	}

	public AbstractListFragment getFragment(int position) {
		return createFragment(position);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Keyed by virtual position, so two virtual pages showing the same rubric hold separate
		// fragments.
		AbstractListFragment fragment = fragments.get(position);
		if (fragment == null) {
			// One transaction collects every add and remove until finishUpdate commits it.
			if (transaction == null) {
				transaction = fragmentManager.beginTransaction();
			}
			log.d("instantiateItem create new item");
			fragment = getFragment(position);

			// New pages start hidden; only setPrimaryItem turns the hints on.
			fragment.setMenuVisibility(false);
			fragment.setUserVisibleHint(false);
			fragments.put(position, fragment);
			transaction.add(container.getId(), fragment);
		}

		return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		Fragment fragment = (Fragment) object;
		if (transaction == null) {
			transaction = fragmentManager.beginTransaction();
		}
		// Dropping the cache entry makes a later instantiateItem at this position build a new
		// fragment.
		fragments.delete(position);
		transaction.remove(fragment);
	}

	private int currentPosition = 0;

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		if (object instanceof AbstractListFragment) {
			AbstractListFragment fragment = (AbstractListFragment) object;
			// Runs only when the primary page changes: the old one is hidden and told it became
			// invisible, the new one shown.
			if (fragment != primaryFragment) {
				if (primaryFragment != null) {
					primaryFragment.setMenuVisibility(false);
					primaryFragment.setUserVisibleHint(false);
					primaryFragment.onSetInvisible();
				}
				if (fragment != null) {
					fragment.setMenuVisibility(true);
					fragment.setUserVisibleHint(true);
					fragment.onBlockVisible();
				}
				primaryFragment = fragment;
			}

			// With 5 rubrics, virtual 253 gives 3; the saved mode is written only when this real
			// index changes, and any exception is printed and swallowed.
			position = offsetHelper.getRealPosition(position);
			if (position != currentPosition) {
				try {
					currentPosition = position;
					SortedRubrics.getInstance().setSavedMode(position);

				} catch (Throwable t) {
					t.printStackTrace();
				}
			}
		}
	}

	@Override
	public void finishUpdate(ViewGroup container) {
		if (transaction != null) {
			// Commits synchronously even after state is saved, then clears the field so the next
			// batch opens a fresh transaction.
			transaction.commitNowAllowingStateLoss();
			transaction = null;
		}
	}

	public PageOffsetHelper getOffsetHelper() {
		return offsetHelper;
	}

	@Override
	public Parcelable saveState() {
		log.d("saveState");
		Bundle state = null;
		// Only fragments still added are stored; if none are, null is returned.
		for (int i = 0; i < fragments.size(); i++) {
			Fragment f = fragments.valueAt(i);
			if ((f != null) && f.isAdded()) {
				if (state == null) {
					state = new Bundle();
				}
				String key = "f" + fragments.keyAt(i);
				fragmentManager.putFragment(state, key, f);
			}
		}
		return state;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
		log.d("restoreState");
		if (state != null) {
			final Bundle bundle = (Bundle) state;
			bundle.setClassLoader(loader);
			// The cache is rebuilt from the bundle: key "f253" restores a fragment at position
			// 253, and fragments of other types are skipped.
			fragments.clear();
			Iterator<String> iterator = bundle.keySet().iterator();
			while (iterator.hasNext()) {
				String key = iterator.next();
				if (key.startsWith("f")) {
					int index = Integer.parseInt(key.substring(1));
					Fragment f = fragmentManager.getFragment(bundle, key);
					if (f instanceof AbstractListFragment) {
						f.setMenuVisibility(false);
						fragments.put(index, (AbstractListFragment) f);
					}
				}
			}
		}
	}
}
