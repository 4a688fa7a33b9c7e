/*
 * Shows the news list for the currently selected rubric. It loads older items through NewsLoader
 * when the end of the list is reached, and newer ones when the user pulls to refresh. Loader
 * outcomes come back through onNewsLoad and onNewsRefresh, which refresh the adapter cursors and
 * update two per-rubric id sets. One set stops further paging and the other holds loads to retry
 * when the network returns. The fragment observes network changes only between onResume and
 * onPause.
 */
package ru.vellavio.mailnews.fragments;

import android.os.Bundle;

import java.util.HashSet;

import ru.vellavio.mailnews.beans.Rubric;
import ru.vellavio.mailnews.loaders.NewsLoader;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;
import ru.vellavio.mailnews.managers.RefreshLoadHelper;
import ru.vellavio.mailnews.managers.UpdateManager;
import ru.pelraro.mailnews.Flurry;
import ru.pelraro.mailnews.adapters.RubricListAdapter;

public class RubricFragment extends RubricBaseFragment implements NetworkReachableChecker.OnNetworkReachableChangeListener {

	private RubricListAdapter adapter;

	/**
	 * Rubric ids whose paging is switched off. onNewsLoad adds an id on code 3 or on any code
	 * other than -1, 0 or 2, and onRefresh removes it again.
	 */
	private HashSet<Long> doNotLoadRubricId;
	/**
	 * Rubric ids whose page load was asked for while offline or ended with code 2.
	 * onNetworkReachableChange retries the current one when the network comes back.
	 */
	private HashSet<Long> waitForLoad;

	/**
	 * Set only in onPause, so onResume refreshes cursors when coming back from a pause but not on
	 * the first resume.
	 */
	private boolean paused;

	public static RubricFragment newInstance(Rubric parent, int mode, Bundle savedInstanceState) {
		RubricFragment fragment = new RubricFragment();
		Bundle b = new Bundle();
		b.putSerializable("parentRubric", parent);
		b.putBundle("savedState", savedInstanceState);
		b.putInt("mode", mode);
		fragment.setArguments(b);
		return fragment;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		doNotLoadRubricId = new HashSet<Long>();
		waitForLoad = new HashSet<Long>();
		adapter = new RubricListAdapter(getActivity(), m_rubricSelectorView);
		setAdapter(adapter);
  }	

	@Override
	public void onPause() {
		super.onPause();
		paused = true;
		NetworkReachableChecker.INSTANCE.removeObserver(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The cursors may be stale after a pause, so they are re-queried before the list is shown
		// again.
		if (paused) {
			paused = false;
			adapter.refreshCursors();
		}
		NetworkReachableChecker.INSTANCE.addObserver(this);
		// Calls the listener once with the current state, so a load deferred while paused runs now
		// if the network is up.
		onNetworkReachableChange(NetworkReachableChecker.INSTANCE.isReachable());
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		adapter.close();
	}

	@Override
	public void onRubricChange() {
		// adapter is null until onActivityCreated, so a rubric change before then does nothing.
		if (adapter != null) {
			adapter.init(getCurrentRubricId(), getIdsAndName(), isParentRubricSelected());
			setListViewToStartPosition();
			adapter.initCursors();
			Flurry.eventRubric(getCurrentRubricName(), adapter.getCountMain() + adapter.getCountLatest());
		}
	}

	@Override
	public void onLastItemVisible() {
		// A load starts only when the network is reachable, the rubric is not captured in
		// RefreshLoadHelper.NEWS and paging for it is not switched off. Offline requests are
		// queued in waitForLoad instead.
		Long rubricId = getCurrentRubricId();

		if (!NetworkReachableChecker.INSTANCE.isReachable()) {
			waitForLoad.add(rubricId);
		} else if (!RefreshLoadHelper.NEWS.isCaptured(rubricId) && !doNotLoadRubricId.contains(rubricId)) {
			int countLatest = adapter.getCountLatest();
			int countMain = adapter.getCountMain();
			long toDate;
			long fromDate;
			// если зашли первый раз, то получаем последнее (то первая дата = 0)
			fromDate = 0;

			// toDate is 0 when no latest items are shown, else the pub date of the last latest
			// item. Example: first visit with both counts 0 gives NewsLoader(id, false, true, 0,
			// 0, parentFlag).
			if (countLatest == 0) {
				toDate = 0;
			} else {
				toDate = adapter.getLastLatestNewsPubDate();
			}

			new NewsLoader(rubricId, false, countMain == 0, toDate, fromDate, isParentRubricSelected()).execute();

			// обновление времени при посещении рубрики
			if (countLatest == 0 && countMain == 0) {
				setLastUpdateTime(); 
				UpdateManager.INSTANCE.setUpdateTime(getPrefix());
			}
		}
	}

	@Override
	public void onRefresh() {
		Long rubricId = getCurrentRubricId();

		// A refresh needs the rubric uncaptured and the network up. Otherwise cancelRefresh ends
		// the request without loading.
		if (!RefreshLoadHelper.NEWS.isCaptured(rubricId) && NetworkReachableChecker.INSTANCE.isReachable()) {
			// A refresh switches paging back on for this rubric.
			doNotLoadRubricId.remove(rubricId);

			int count = adapter.getCountLatest();

			long fromDate;
			// With no latest items fromDate is 0, otherwise it is the pub date of the first latest
			// item. toDate is the current time.
			if (count == 0) {
				fromDate = 0;
			} else {
				fromDate = adapter.getFirstLatestNewsPubDate();
			}

			new NewsLoader(rubricId, true, true, System.currentTimeMillis(), fromDate, isParentRubricSelected()).execute();
		} else {
			cancelRefresh();
		}
	}

	@Override
	public void onNetworkReachableChange(boolean reachable) {
		Long rubricId = getCurrentRubricId();

		if (reachable) {
			// Only the current rubric is retried, and only if the list end is still visible.
			if (waitForLoad.contains(rubricId)) {
				waitForLoad.remove(rubricId);
				if (isLastItemVisible()) {
					onLastItemVisible();
				}
			}
		}
	}

	@Override
	public void onNewsLoad(boolean start, int resultCode) {
		super.onNewsLoad(start, resultCode);

		// Only finished loads are handled (start false), and code -1 is ignored. The sets are
		// keyed by the rubric current at callback time.
		if (!start) {
			if (resultCode != -1) {
				Long rubricId = getCurrentRubricId();
				if (resultCode == 0 || resultCode == 3) {
					adapter.refreshCursors();
					Flurry.eventRubric(getCurrentRubricName(), adapter.getCountMain() + adapter.getCountLatest());
					waitForLoad.remove(rubricId);
					if (resultCode == 3) {
						doNotLoadRubricId.add(rubricId);
					}
				} else if (resultCode == 2) {
					waitForLoad.add(rubricId);
				} else {
					doNotLoadRubricId.add(rubricId);
				}
			}
		}

	}

	@Override
	public void onNewsRefresh(boolean start, int resultCode) {
		super.onNewsRefresh(start, resultCode);

		if (!start) {
			// Unlike paging, a refresh acts only on code 0.
			if (resultCode == 0) {
				adapter.refreshCursors();
				Flurry.eventRubric(getCurrentRubricName(), adapter.getCountMain() + adapter.getCountLatest());
			}
		}
	}

	@Override
	public String getPrefix() {
		// For example, mode 1 with parent rubric id 5 gives "m1p5".
		return "m" + getMode() + "p" + getParentRubric().getId();
	}

}
