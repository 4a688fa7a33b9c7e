/*
 * Shows the list of story blocks under the fixed key 0 from getRubricId. It loads older blocks
 * through StoryBlocLoader when the list end is reached, and newer ones on pull-to-refresh. Two
 * booleans hold the paging state: doNotLoad stops paging until the next refresh, and waitForLoad
 * marks a load to retry when the network returns. Loader results arrive in onNewsLoad and
 * onNewsRefresh, which refresh the cursor. Tapping a block opens StoryMainPage with the row id as
 * "storyId".
 */
package ru.vellavio.mailnews.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import ru.vellavio.mailnews.StoryMainPage;
import ru.vellavio.mailnews.loaders.StoryBlocLoader;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;
import ru.vellavio.mailnews.managers.RefreshLoadHelper;
import ru.vellavio.mailnews.managers.UpdateManager;
import ru.pelraro.mailnews.Flurry;
import ru.pelraro.mailnews.adapters.StoryBlocListAdapter;

public class StoryBlocFragment extends PullToRefreshBaseFragment implements NetworkReachableChecker.OnNetworkReachableChangeListener {

	private StoryBlocListAdapter adapter;

	private boolean doNotLoad;
	private boolean waitForLoad;

	/**
	 * Read from the saved-state key "storyId" in onActivityCreated, and 0 otherwise.
	 */
	long storyId = 0;
	
	public static StoryBlocFragment newInstance(int mode, Bundle savedInstanceState) {
		StoryBlocFragment fragment = new StoryBlocFragment();
		Bundle b = new Bundle();
		b.putBundle("savedState", savedInstanceState);
		b.putInt("mode", mode);
		fragment.setArguments(b);
		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if(savedInstanceState != null && savedInstanceState.containsKey("storyId"))
			storyId = savedInstanceState.getLong("storyId");

		doNotLoad = false;
		waitForLoad = false;
		adapter = new StoryBlocListAdapter(getActivity());
		adapter.initCursor();
		setAdapter(adapter);

		// Reports the "Story_list" event with the item count taken right after the cursor is
		// opened.
		Flurry.eventRubric("Story_list", adapter.getCount());

		RefreshLoadHelper.STORY_BLOC.addObserver(getRubricId(), this);

		setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The adapter row id is passed as the story id for the next screen.
				Intent intent = new Intent(getActivity().getApplicationContext(),StoryMainPage.class);
				intent.putExtra("storyId", id);
				startActivity(intent);
			}
		});
		

	}
	
	/**
	 * Always returns 0, so registration, the captured check and every loader use the same key.
	 */
	final Long getRubricId(){

		return (long) 0;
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
		onNetworkReachableChange(NetworkReachableChecker.INSTANCE.isReachable());
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		adapter.close();
	}

	@Override
	public void onLastItemVisible() {
		Long rubricId = getRubricId();

		// Offline requests only set waitForLoad, and onNetworkReachableChange replays them.
		if (!NetworkReachableChecker.INSTANCE.isReachable()) {
			waitForLoad = true;
		} else if (!RefreshLoadHelper.STORY_BLOC.isCaptured(rubricId) && !doNotLoad) {
			int countMain = adapter.getCount();
			long fromDate;
			long toDate;

			fromDate = 0;

			// With an empty list toDate is the current time, otherwise the pub date of the last
			// block. fromDate stays 0.
			if (countMain == 0) {
				toDate = System.currentTimeMillis();
			} else {
				toDate = adapter.getLastPubDate();
			}

			new StoryBlocLoader(rubricId, false, toDate, fromDate).execute();
			
			// обновление времени при посещении рубрики
			if (countMain == 0) {
				setLastUpdateTime(); 
				UpdateManager.INSTANCE.setUpdateTime(getPrefix());
			}

		}
	}

	@Override
	public void onRefresh() {
		Long rubricId = getRubricId();

		if (!RefreshLoadHelper.STORY_BLOC.isCaptured(rubricId) && NetworkReachableChecker.INSTANCE.isReachable()) {
			doNotLoad = false;

			// With no blocks fromDate is 0, otherwise the pub date of the first block. toDate is
			// the current time.
			int countMain = adapter.getCount();

			long fromDate;
			if (countMain == 0) {
				fromDate = 0;
			} else {
				fromDate = adapter.getFirstPubDate();
			}

			new StoryBlocLoader(rubricId, true, System.currentTimeMillis(), fromDate).execute();
		} else {
			// A captured key or no network ends the refresh without loading.
			cancelRefresh();
		}
	}

	@Override
	public void onNetworkReachableChange(boolean reachable) {
		if (reachable) {
			if (waitForLoad) {
				waitForLoad = false;
				if (isLastItemVisible()) {
					onLastItemVisible();
				}
			}
		}
	}

	@Override
	public void onNewsLoad(boolean start, int resultCode) {
		super.onNewsLoad(start, resultCode);

		if (!start) {
			if (resultCode != -1) {
				// Code 3 refreshes like code 0 but also stops paging. Code 2 waits for the
				// network, and other codes except -1 stop paging.
				if (resultCode == 0 || resultCode == 3) {
					adapter.refreshCursor();
					Flurry.eventRubric("Story_list", adapter.getCount());
					waitForLoad = false;
					if (resultCode == 3) {
						doNotLoad = true;
					}

				} else if (resultCode == 2) {
					waitForLoad = true;
				} else {
					doNotLoad = true;
				}
			}
		}

	}

	@Override
	public void onNewsRefresh(boolean start, int resultCode) {
		super.onNewsRefresh(start, resultCode);

		if (!start) {
			// A refresh only updates the list on code 0.
			if (resultCode == 0) {
				adapter.refreshCursor();
				Flurry.eventRubric("Story_list", adapter.getCount());
			}
		}
	}

	@Override
	public String getPrefix() {
		// Mode followed by "storyes", so mode 1 gives "1storyes".
		return String.valueOf(getMode()).concat("storyes");
	}

}
