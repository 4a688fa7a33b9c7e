/*
 * Shows one story's page, listing its news through StoryMainPageListAdapter, with storyId as the
 * key for RefreshLoadHelper.STORY_MAIN and StoryMainLoader. storyId is taken from the arguments
 * first, then from saved state, else 0, and is written back in onSaveInstanceState. Reaching the
 * list end loads older items and pulling loads newer ones. doNotLoad and waitForLoad gate paging
 * the same way as in the other list fragments. Row clicks branch on the holder's newsId to open a
 * gallery, an article or nothing.
 */
package ru.vellavio.mailnews.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import ru.pelraro.contentapps.engine.beans.GalleryPhotoBean;
import ru.pelraro.contentapps.engine.beans.StoryBloc;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.loaders.StoryMainLoader;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;
import ru.vellavio.mailnews.managers.RefreshLoadHelper;
import ru.vellavio.mailnews.managers.UpdateManager;
import ru.pelraro.activity.Article;
import ru.pelraro.activity.Gallery;
import ru.pelraro.mailnews.Flurry;
import ru.pelraro.mailnews.adapters.StoryMainPageListAdapter;

public class StoryMainPageFragment extends PullToRefreshBaseFragment implements NetworkReachableChecker.OnNetworkReachableChangeListener {

	private StoryMainPageListAdapter adapter;

	private boolean doNotLoad;
	private boolean waitForLoad;

	private long storyId;

	/**
	 * Only storyId is put into the arguments. No mode or saved-state bundle is passed.
	 */
	public static StoryMainPageFragment	 newInstance(long id) {
		StoryMainPageFragment fragment = new StoryMainPageFragment();
		Bundle args = new Bundle();
		args.putLong("storyId", id);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle b = getArguments();
		// Arguments win over saved state. Both are missing only when built without newInstance,
		// which leaves storyId 0.
		if(b!=null  && b.containsKey("storyId")) {
			storyId = b.getLong("storyId");
		} else {
			if (savedInstanceState != null && savedInstanceState.containsKey("storyId")) {
				storyId = savedInstanceState.getLong("storyId");
			} else {
				storyId = 0;
			}
		}

		doNotLoad = false;
		waitForLoad = false;
		adapter = new StoryMainPageListAdapter(getActivity(), storyId);
		adapter.initCursor();
		setAdapter(adapter);

		// Reports the "Story" event with the adapter's total count.
		Flurry.eventRubric("Story", adapter.getCount());

		RefreshLoadHelper.STORY_MAIN.addObserver(storyId, this);


		setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				position = position - 1;
				// Only rows carrying a ViewHolder tag respond. A newsId of -1 does nothing.
				if (v.getTag() != null) {
					StoryMainPageListAdapter.ViewHolder h = (StoryMainPageListAdapter.ViewHolder) v.getTag();
					long newsId = h.newsId;
					
					if (newsId != -1) {
						if (newsId == -2) {
							// запускаем гаррею
							try {
								// Loads the story from the database and opens the gallery at index
								// 0 with its single gallery photo. Any exception leaves the tap
								// without effect.
								StoryBloc story = (StoryBloc) DatabaseManager.INSTANCE.getStoryBlocDao().queryForId(storyId);
								GalleryPhotoBean photo = story.getGaleryPhoto();
								ArrayList<GalleryPhotoBean> photoes = new ArrayList<GalleryPhotoBean>();
								photoes.add(photo);
								Gallery.run(getActivity(), 0, -1L, photoes);
							} catch (Exception e) {
							}
						} else {
							// Other ids open the article, with the adapter passed along.
							Article.run(getActivity(), newsId, adapter);
						}
					}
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
		onNetworkReachableChange(NetworkReachableChecker.INSTANCE.isReachable());
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
	 	super.onSaveInstanceState(outState);
		// Keeps storyId for recreation, where onActivityCreated reads it if the arguments lack it.
		outState.putLong("storyId", storyId); 
   	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		adapter.close();
	}

	@Override
	public void onLastItemVisible() {

		if (!NetworkReachableChecker.INSTANCE.isReachable()) {
			waitForLoad = true;
		} else if (!RefreshLoadHelper.STORY_MAIN.isCaptured(storyId) && !doNotLoad) {
			// Paging counts only news rows (getNewsCount). With none, toDate is the current time,
			// otherwise the last item's pub date, and fromDate is 0.
			int countMain = adapter.getNewsCount();
			long fromDate;
			long toDate;

			fromDate = 0;

			if (countMain == 0) {
				toDate = System.currentTimeMillis();
			} else {
				toDate = adapter.getLastPubDate();
			}

			new StoryMainLoader(storyId, false, toDate, fromDate).execute();

			// обновление времени при посещении рубрики
			if (countMain == 0) {
				setLastUpdateTime(); 
				UpdateManager.INSTANCE.setUpdateTime(getPrefix());
			}

		}
	}

	@Override
	public void onRefresh() {
		if (!RefreshLoadHelper.STORY_MAIN.isCaptured(storyId) && NetworkReachableChecker.INSTANCE.isReachable()) {
			doNotLoad = false;

			// With no news fromDate is 0, otherwise the first item's pub date. The loader gets the
			// current time as toDate.
			int countMain = adapter.getNewsCount();

			long fromDate;
			if (countMain == 0) {
				fromDate = 0;
			} else {
				fromDate = adapter.getFirstPubDate();
			}

			new StoryMainLoader(storyId, true, System.currentTimeMillis(), fromDate).execute();
		} else {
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
				// Code 3 refreshes like code 0 and also stops paging. Code 2 waits for the
				// network, and other codes except -1 stop paging.
				if (resultCode == 0 || resultCode == 3) {
					adapter.refreshCursor();
					Flurry.eventRubric("Story", adapter.getNewsCount());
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
			// A refresh updates the list only on code 0.
			if (resultCode == 0) {
				adapter.refreshCursor();
				Flurry.eventRubric("Story", adapter.getNewsCount());
			}
		}
	}

	@Override
	public String getPrefix() {
		// The prefix is just the story id, so story 42 gives "42".
		return String.valueOf(storyId);
	}

}
