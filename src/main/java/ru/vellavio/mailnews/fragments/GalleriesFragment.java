/*
 * Lists photo galleries with paging in both directions and opens a tapped gallery in the Gallery
 * screen. Reaching the list end loads older galleries before the last shown date, and
 * pull-to-refresh loads newer ones after the first shown date. Both go through GalleriesBlocLoader
 * under rubric id 0 of RefreshLoadHelper.GALLERIES. The end codes sent to onNewsLoad set two flags
 * that decide whether further paging runs now, waits for the network or stops. A network listener,
 * active only while the fragment is resumed, retries paging that waited for the network.
 */
package ru.vellavio.mailnews.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import ru.vellavio.mailnews.loaders.GalleriesBlocLoader;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;
import ru.vellavio.mailnews.managers.RefreshLoadHelper;
import ru.vellavio.mailnews.managers.UpdateManager;
import ru.pelraro.activity.Gallery;
import ru.pelraro.mailnews.Flurry;
import ru.pelraro.mailnews.adapters.GalleriesListAdapter;

public class GalleriesFragment extends PullToRefreshBaseFragment implements NetworkReachableChecker.OnNetworkReachableChangeListener {

	/**
	 * Set when a load ends with code 2 or the list end is reached offline, and cleared when the
	 * network comes back and paging is retried.
	 */
	private boolean waitForLoad;
	/**
	 * Stops paging: set on code 3 or on an unknown code. Only a started onRefresh clears it.
	 */
	private boolean doNotLoad;

	private GalleriesListAdapter adapter;

	public static GalleriesFragment newInstance(int mode, Bundle savedState) {
		GalleriesFragment f = new GalleriesFragment();

		Bundle b = new Bundle();
		b.putBundle("savedState", savedState);
		b.putInt("mode", mode);
		f.setArguments(b);

		return f;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		doNotLoad = false;
		waitForLoad = false;

		adapter = new GalleriesListAdapter(getActivity());
		adapter.initCursor();
		setAdapter(adapter);

		Flurry.eventRubric("Photos", adapter.getCount());

		RefreshLoadHelper.GALLERIES.addObserver(getRubricId(), this);
		
		setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				Gallery.run(getActivity(), arg3);
			}
		});
	}

	/**
	 * The fixed key 0 is used for both the observer registration and the isCaptured checks.
	 */
	final Long getRubricId() {
		return 0l;
	}

	@Override
	public void onPause() {
		super.onPause();
		NetworkReachableChecker.INSTANCE.removeObserver(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		NetworkReachableChecker.INSTANCE.addObserver(this);
		// Called at once with the current state, so a network that came back during the pause
		// still triggers the waiting load.
		onNetworkReachableChange(NetworkReachableChecker.INSTANCE.isReachable());
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		adapter.close();
	}

	@Override
	public void onLastItemVisible() {
		final Long rubricId = getRubricId();
		if (!NetworkReachableChecker.INSTANCE.isReachable()) {
			waitForLoad = true;
			return;
		}
		if (!RefreshLoadHelper.GALLERIES.isCaptured(rubricId) && !doNotLoad) {
			int oldCount = adapter.getCount();
			// если БД пусто, загружаем новости по старому запросу (сдвиг на текущее время)
			long toDate = (oldCount == 0) ? System.currentTimeMillis() : adapter.getLastPubDate();
			new GalleriesBlocLoader(rubricId, false, toDate, 0).execute();
			// An empty list means this was the first load, so it also records the update time
			// under this fragment's prefix.
			if (oldCount == 0) {
				setLastUpdateTime();
				UpdateManager.INSTANCE.setUpdateTime(getPrefix());
			}
		}
	}

	@Override
	public void onRefresh() {
		final Long rubricId = getRubricId();
		if (!RefreshLoadHelper.GALLERIES.isCaptured(rubricId) && NetworkReachableChecker.INSTANCE.isReachable()) {
			doNotLoad = false;
			int oldCount = adapter.getCount();
			// An empty list sends 0 as the lower bound, so there is no lower date limit.
			long fromDate = (oldCount == 0) ? 0 : adapter.getFirstPubDate();
			new GalleriesBlocLoader(rubricId, true, System.currentTimeMillis(), fromDate).execute();
		} else
			cancelRefresh();

	}

	@Override
	public void onNetworkReachableChange(boolean networkIsReachable) {
		if (networkIsReachable && waitForLoad) {
			waitForLoad = false;
			// Retries only if the end of the list is still on screen; otherwise the next scroll to
			// the end triggers it.
			if (isLastItemVisible())
				onLastItemVisible();
		}
	}

	@Override
	public void onNewsLoad(boolean start, int code) {
		super.onNewsLoad(start, code);
		// Code -1 changes nothing. Codes 0 and 3 re-read the list, 2 waits for the network, and
		// any other code stops paging.
		if (!start && code != -1) {
			if (code == 0 || code == 3) {
				adapter.refreshCursor();
				Flurry.eventRubric("Photos", adapter.getCount());
				waitForLoad = false;
				// 3 - данных больше нет
				if (code == 3)
					doNotLoad = true;
			} else if (code == 2)
				waitForLoad = true;
			else
				doNotLoad = true;
		}
	}

	@Override
	public void onNewsRefresh(boolean start, int code) {
		super.onNewsRefresh(start, code);
		if (!start && code == 0) {
			adapter.refreshCursor();
			Flurry.eventRubric("Photos", adapter.getCount());
		}
	}

	public String getPrefix() {
		// Mode followed by "gallery", e.g. mode 1 gives "1gallery".
		String prefix = String.valueOf(getMode()) + "gallery";
		return prefix;
	}

}
