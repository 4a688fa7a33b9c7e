/*
 * Shows a pull-to-refresh list of infographics that loads older items when the list end comes into
 * view and newer ones on a pull. Both paths start an InfographicsLoader keyed by FRAGMENT_ID.
 * Results arrive in onNewsLoad and onNewsRefresh, which reload the adapter's cursor and set the
 * doNotLoad and waitForLoad flags. NetworkReachableChecker is observed only between onResume and
 * onPause, so paging that stalled offline can resume when the network returns. Tapping a row opens
 * Gallery for that infographic's id.
 */
package ru.vellavio.mailnews.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import ru.pelraro.contentapps.engine.beans.Infographic;
import ru.vellavio.mailnews.loaders.InfographicsLoader;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;
import ru.vellavio.mailnews.managers.RefreshLoadHelper;
import ru.vellavio.mailnews.managers.UpdateManager;
import ru.pelraro.activity.Gallery;
import ru.pelraro.mailnews.adapters.InfographicsListAdapter;

public class InfographicsFragment extends PullToRefreshBaseFragment implements NetworkReachableChecker.OnNetworkReachableChangeListener {

	/**
	 * One id serves the loaders, the RefreshLoadHelper registration and the isCaptured checks, and
	 * getPrefix appends it to the mode.
	 */
	private final static Long FRAGMENT_ID = 0L;
	/**
	 * Set when paging must stop: last page reached (3) or an unknown result. Only onRefresh
	 * clears it.
	 */
	private boolean doNotLoad;
	private InfographicsListAdapter adapter;
	/**
	 * Set after result 2 or at the list end offline, so the next reachable-network event
	 * retries the page load.
	 */
	private boolean waitForLoad;

	/**
	 * Packs the mode and an optional saved-state Bundle into the arguments under "mode" and
	 * "savedState"; Android restores the arguments when it recreates the fragment.
	 */
	public static InfographicsFragment newInstance(int mode, Bundle savedState) {
		InfographicsFragment frag = new InfographicsFragment();
		Bundle b = new Bundle();
		b.putBundle("savedState", savedState);
		b.putInt("mode", mode);
		frag.setArguments(b);
		return frag;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Both flags start cleared each time the activity is created, so a recreated fragment can
		// page again.
		doNotLoad = false;
		waitForLoad = false;
		adapter = new InfographicsListAdapter(getActivity());
		adapter.initCursor();
		setAdapter(adapter);
		// Registers under FRAGMENT_ID, the same id the loaders and isCaptured use.
		RefreshLoadHelper.INFOGR.addObserver(FRAGMENT_ID, this);

		setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
				try {
					// The row's tag holds the adapter's ViewHolder, whose info field names the
					// infographic to open; any exception, such as a row without that tag, is
					// caught and the tap does nothing.
					InfographicsListAdapter.ViewHolder vh = (InfographicsListAdapter.ViewHolder)v.getTag();
					Infographic info = vh.info;
					Gallery.run(getActivity(), 3, info.getId(), null);
				} catch (Throwable t) {
					
				}
			}
		});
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
		// Calls the listener once with the current state, because a reconnect during the pause was
		// not observed; if waitForLoad was set offline, paging resumes here.
		onNetworkReachableChange(NetworkReachableChecker.INSTANCE.isReachable());
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		adapter.close();
	}

	@Override
	public void onLastItemVisible() {
		// When offline, the request is remembered so onNetworkReachableChange can replay it.
		if (!NetworkReachableChecker.INSTANCE.isReachable()) {
			waitForLoad = true;
			return;
		}
		if (RefreshLoadHelper.INFOGR.isCaptured(FRAGMENT_ID) || doNotLoad) {
			return;
		}
		long toDate;
		final int count = adapter.getCount();
		// An empty list pages back from now; otherwise it pages from the last row's publication
		// date. fromDate is always 0 for paging.
		if (count == 0) {
			toDate = System.currentTimeMillis();
		} else {
			toDate = adapter.getLastPubDate();
		}
		long fromDate = 0;

		new InfographicsLoader(FRAGMENT_ID, false, toDate, fromDate).execute();

		// Only the first load into an empty list records the update time under getPrefix() and
		// refreshes the shown time.
		if (count == 0) {
			UpdateManager.INSTANCE.setUpdateTime(getPrefix());
			setLastUpdateTime();
		}
	}

	@Override
	public void onRefresh() {
		if (RefreshLoadHelper.INFOGR.isCaptured(FRAGMENT_ID) || !NetworkReachableChecker.INSTANCE.isReachable()) {
			// Ends the pull gesture when no load is started.
			cancelRefresh();
			return;
		}
		// A manual refresh is the only place paging is re-enabled after the last page.
		doNotLoad = false;
		final long toDate = System.currentTimeMillis();
		long fromDate;
		final int count = adapter.getCount();
		// A refresh asks for items from the newest shown date up to now; an empty list asks from
		// 0.
		if (count == 0) {
			fromDate = 0;
		} else {
			fromDate = adapter.getFirstPubDate();
		}
		new InfographicsLoader(FRAGMENT_ID, true, toDate, fromDate).execute();
	}

	@Override
	public void onNetworkReachableChange(boolean isReachable) {
		// Acts only when the network becomes reachable while a load is pending; the flag is
		// cleared first, so the load is replayed once.
		if (!isReachable || !waitForLoad) {
			return;
		}
		waitForLoad = false;
		// If the list end is no longer visible, the next scroll to it starts the load instead.
		if (isLastItemVisible()) {
			onLastItemVisible();
		}
	}

	@Override
	public void onNewsLoad(boolean isStart, int result) {
		super.onNewsLoad(isStart, result);
		if (isStart || result == -1) {
			return;
		}
		switch (result) {
		// 0 and 3 bring data; after 3 nothing more is loaded
		case 0:
		case 3:
			adapter.refreshCursor();
			waitForLoad = false;
			if (result == 3) {
				doNotLoad = true;
			}
			break;
		// 2: load again once the network is back
		case 2:
			waitForLoad = true;
			break;
		// Any other code, for example 1, stops paging until onRefresh.
		default:
			doNotLoad = true;
			break;
		}
	}

	@Override
	public void onNewsRefresh(boolean isStart, int result) {
		super.onNewsRefresh(isStart, result);
		if (isStart) {
			return;
		}
		// Only success reloads the cursor; other refresh results leave the list and the flags as
		// they are.
		switch (result) {
		case 0:
			adapter.refreshCursor();
			break;
		}
	}

	@Override
	public String getPrefix() {
		// Joins mode and FRAGMENT_ID as text: mode 2 gives "20".
		String res = String.valueOf(getMode()) + FRAGMENT_ID;
		return res;
	}

}
