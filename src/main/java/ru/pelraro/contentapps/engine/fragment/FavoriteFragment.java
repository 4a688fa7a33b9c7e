/*
 * Shows the saved favorites in a single-column list and lets the user open or delete them. Taps
 * and long presses reach the list through a GestureDetector wrapped in an item touch listener. A
 * long press switches the adapter from mode 1, where taps open items, to mode 2, where taps toggle
 * selection, and restyles the host's side bar. Deletion runs on a background DateRangeTask that
 * removes rows from the database, then updates the adapter and leaves mode 2 once nothing remains.
 */
package ru.pelraro.contentapps.engine.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import ru.pelraro.contentapps.engine.MailnewsAnalytics;
import ru.pelraro.contentapps.engine.ResourceIds;
import ru.pelraro.contentapps.engine.ThemeUtils;
import ru.pelraro.contentapps.engine.activity.ActionBarActivityBase;
import ru.pelraro.contentapps.engine.activity.ArticleBase;
import ru.pelraro.contentapps.engine.activity.GalleryBase;
import ru.pelraro.contentapps.engine.activity.MainBlocksActivity;
import ru.pelraro.contentapps.engine.activity.SideBarActivity;
import ru.pelraro.contentapps.engine.activity.StoryMainPage;
import ru.pelraro.contentapps.engine.adapters.FavoriteAdapter;
import ru.pelraro.contentapps.engine.beans.FavBloc;
import ru.pelraro.contentapps.engine.interfaces.ArticleArray;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.utils.UtilsBase;
import ru.pelraro.contentapps.engine.widgets.AbstractRowForListView;
import ru.pelraro.contentapps.engine.widgets.MailRecyclerView;
import ru.pelraro.util.DateRangeTask;

public class FavoriteFragment extends Fragment {

	private StaggeredGridLayoutManager layoutManager;

	private MailRecyclerView recyclerView;
	/**
	 * Created in onCreateView and released in onDestroyView; its mode, 1 or 2, decides how taps
	 * are handled.
	 */
	private FavoriteAdapter adapter;
	private GestureDetector gestureDetector;

	private View.OnClickListener emptyClickListener = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
		}
	};

	/**
	 * Starts selection from a long click, but only for positions above 0, so the first row cannot
	 * start it this way.
	 */
	private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(final View v) {
			final int position = recyclerView.getChildAdapterPosition(v);
			if (position > 0) {
				enterEditMode();
				adapter.setMode(2);
				adapter.selectItem(position);
			}
			return true;
		}
	};

	private View.OnClickListener exitEditListener = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			exitEditMode();
		}
	};

	private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

		// Returning false here means the touch listener does not intercept at touch-down, while
		// the detector still reports single taps and long presses.
		@Override
		public boolean onDown(MotionEvent e) {
			return false;
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			return onTapItem(e) || super.onSingleTapConfirmed(e);
		}

		@Override
		public void onLongPress(MotionEvent e) {
			View v = recyclerView.findChildViewUnder(e.getX(), e.getY());
			// Only AbstractRowForListView rows whose view type is not 0 can start selection, and
			// the pressed row becomes the first selected item.
			if (v instanceof AbstractRowForListView && recyclerView.getChildViewHolder(v).getItemViewType() != 0) {
				final int position = recyclerView.getChildAdapterPosition(v);
				if (position >= 0) {
					enterEditMode();
					adapter.setMode(2);
					adapter.selectItem(position);
				}
			}
		}
	};

	public static FavoriteFragment newInstance() {
		FavoriteFragment fragment = new FavoriteFragment();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumed = true;
		switch (item.getItemId()) {
		// Menu id 109 is the one exitEditMode installs and 110 the one enterEditMode installs, so
		// the bar offers either entering selection or deleting it.
		case 109:
			enterEditMode();
			break;
		case 110:
			// The selection is captured now; the database work runs off the main thread and the
			// list is updated in onResult.
			new DeleteFavoritesTask(adapter.getSelectedItems()).executeParallel();
			break;
		default:
			consumed = false;
			break;
		}
		return consumed;
	}

	/**
	 * Acts only in mode 2 with a SideBarActivity host: it restores the normal bar with menu item
	 * 109, returns the adapter to mode 1 and redraws it. Returns false when nothing changed, so
	 * callers can tell whether the exit was handled.
	 */
	public final boolean exitEditMode() {
		if (adapter.getMode() == 2 && getActivity() instanceof SideBarActivity) {
			((SideBarActivity) getActivity()).getSideBar().configure().setNormalMode(true).setMenuItems(new int[] { 109 });
			adapter.setMode(1);
			adapter.reloadData();
			adapter.notifyDataSetChanged();
			return true;
		}
		return false;
	}

	/**
	 * Requires a SideBarActivity host, since the cast is unchecked. The bar gets an OK navigation
	 * icon that calls exitEditMode, a background chosen by night mode, and menu item 110 only.
	 */
	private void enterEditMode() {
		((SideBarActivity) getActivity()).getSideBar().configure().setNormalMode(false).setNavigationIcon(ResourceIds.DrawableIds.ic_mailnews_ok)
				.setBackground(ThemeUtils.isNightMode() ? ResourceIds.DrawableIds.ab_edit_mode_dark : ResourceIds.DrawableIds.ab_edit_mode_bg).setMenuItems(new int[] { 110 }).setNavigationClickListener(exitEditListener);
		adapter.setMode(2);
		adapter.reloadData();
	}

	private class DeleteFavoritesTask extends DateRangeTask {
		private FavoriteItem[] objects;

		public DeleteFavoritesTask(final FavoriteItem[] objects) {
			super();
			this.objects = objects;
		}

		@Override
		protected Void doInBackground(Void... params) {
			return deleteItems(params);
		}

		@Override
		protected void onPostExecute(Void result) {
			onResult(result);
		}

		/**
		 * An exception from any delete ends the loop and is discarded; onResult runs either way.
		 */
		protected Void deleteItems(final Void... params) {
			try {
				for (int i = 0; i < objects.length; i++) {
					DatabaseManagerBase.getInstance().deleteFavBloc(objects[i].blocId, objects[i].blocType);
				}
			} catch (Exception e) {
			}
			return null;
		}

		@Override
		protected void onResult(final Void res) {
			if (adapter != null) {
				adapter.reloadData();
				adapter.removeItems(objects);
			}
			if (adapter.isEmpty()) {
				exitEditMode();
			}
		}
	}

	/**
	 * Returns false for anything but an AbstractRowForListView row with a non-negative news id.
	 */
	private boolean onTapItem(MotionEvent e) {
		final View view = recyclerView.findChildViewUnder(e.getX(), e.getY());

		if (view instanceof AbstractRowForListView) {
			final long id = ((AbstractRowForListView) view).getNewsId();
			if (id >= 0) {
				boolean consumed = false;

				int position = recyclerView.getChildAdapterPosition(view);

				switch (adapter.getMode()) {
				case 1:
					// The bloc type picks the screen. News, gallery and video open through
					// ArticleLauncher over the FavBloc array and finish the current activity,
					// infographics open in GalleryBase and plots in StoryMainPage. Any other type
					// leaves the tap unconsumed. For example, a GALLERY row starts ArticleLauncher
					// with ArticleType.GALLERY.
					int type = adapter.getItemBlocType(position);
					if (type == FavBloc.Type.NEWS.ordinal()) {
						ArticleBase.ArticleLauncher launcher = new ArticleBase.ArticleLauncher(getActivity(), id, ArticleArray.ArticleType.TEXT);
						launcher.setParentContext(true).setArrayMode(FavBloc.class.getCanonicalName(), 0L, 0L, 7, false)
								.setFinishCurrent(true).start();
						consumed = true;
					} else if (type == FavBloc.Type.GALLERY.ordinal()) {
						ArticleBase.ArticleLauncher launcher = new ArticleBase.ArticleLauncher(getActivity(), id, ArticleArray.ArticleType.GALLERY);
						launcher.setParentContext(true).setArrayMode(FavBloc.class.getCanonicalName(), 0L, 0L, 7, false)
								.setFinishCurrent(true).start();
						consumed = true;
					} else if (type == FavBloc.Type.INFOGRAPHICS.ordinal()) {
						GalleryBase.openGallery(getActivity(), null, "Избранное", 3, id, false, 0, -1L);
						consumed = true;
					} else if (type == FavBloc.Type.VIDEO.ordinal()) {
						ArticleBase.ArticleLauncher launcher = new ArticleBase.ArticleLauncher(getActivity(), id, ArticleArray.ArticleType.VIDEO);
						launcher.setParentContext(true).setArrayMode(FavBloc.class.getCanonicalName(), 0L, 0L, 7, false)
								.setFinishCurrent(true).start();
						consumed = true;
					} else if (type == FavBloc.Type.PLOT.ordinal()) {
						StoryMainPage.start(getActivity(), id);
						consumed = true;
					}
					break;
				case 2:
					// Mode 2 toggles the row's selection and always consumes the tap.
					if (!adapter.isItemSelected(position)) {
						adapter.selectItem(position);
					} else {
						adapter.deselectItem(position);
					}
					consumed = true;
					break;
				default:
					break;
				}

				return consumed;
			}
		}

		return false;

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(ResourceIds.LayoutIds.favorite_list, container, false);

		recyclerView = (MailRecyclerView) view.findViewById(ResourceIds.ViewIds.fav_list);
		// One vertical span, so the staggered grid behaves as a plain list.
		layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);

		gestureDetector = new GestureDetector(getActivity(), gestureListener);

		recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
			@Override
			public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
				// When the detector handles an event, returning true intercepts it from the row
				// views; this is how taps and long presses reach gestureListener.
				return gestureDetector.onTouchEvent(e) || super.onInterceptTouchEvent(rv, e);
			}
		});

		int topBarHeight = UtilsBase.getActionBarSize(getActivity());

		adapter = new FavoriteAdapter(getActivity(), topBarHeight);
		adapter.init();

		recyclerView.setAdapter(adapter);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();

		FragmentActivity activity = getActivity();

		if (adapter != null) {
			// With fewer than 10 items the app bar scroll flags are set to 4. The reload that
			// follows brings in any changes made while the fragment was paused.
			if (adapter.getItemCount() < 10 && activity instanceof ActionBarActivityBase) {
				((ActionBarActivityBase) activity).setAppBarScrollFlags(4);
			}
			adapter.reloadData();
			adapter.notifyDataSetChanged();
		}

		if (activity instanceof MainBlocksActivity) {

			// The timestamp is the current time when setupDrawerToggle returns true and -1
			// otherwise; setupDrawerToggle is called twice here.
			MailnewsAnalytics.sendListOpenEvent(activity, ((MainBlocksActivity) activity).setupDrawerToggle() ? System.currentTimeMillis() : -1, "Избранное", false,
					((MainBlocksActivity) activity).setupDrawerToggle());
			((MainBlocksActivity) activity).showLoadResult(false);
			((MainBlocksActivity) activity).setFromSplash(false);

			// Highlights the side-bar entry whose title matches the favorites string.
			final int item = ((MainBlocksActivity) activity).indexOfItem(getString(ResourceIds.StringIds.sideBar_fav));
			((MainBlocksActivity) activity).setSelectedSideBarItem(item);

		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The adapter belongs to this view; a new one is built in the next onCreateView.
		if (adapter != null) {
			adapter.release();
		}
	}

	/**
	 * Identifies one favorite; blocId and blocType are the key passed to deleteFavBloc.
	 */
	public static class FavoriteItem {
		public long blocId;
		public int blocType;
		public int position;
	}
}
