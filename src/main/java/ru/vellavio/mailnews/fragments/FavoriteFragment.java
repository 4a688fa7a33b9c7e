/*
 * Lists the user's saved items from the database through a cursor adapter. Tapping a news item
 * opens it in Article with all saved article ids, so the user can page through them. A long press
 * opens a popup with a delete action that removes the item in a background task and then
 * re-queries the cursor. The cursor is built again on each resume and closed with the view.
 */
package ru.vellavio.mailnews.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import ru.pelraro.contentapps.engine.beans.FavBloc;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.interfaces.ArticleArray;
import ru.pelraro.activity.Article;
import ru.pelraro.mailnews.Flurry;
import ru.pelraro.mailnews.adapters.FavAdapter;
import ru.pelraro.mailnews.widgets.NewQuickAction.ActionItem;
import ru.pelraro.mailnews.widgets.NewQuickAction.QuickAction;
import ru.pelraro.widget.R;

public class FavoriteFragment extends ListFragment {

	private FavAdapter adapter;
	private QuickAction quickAction;
	/**
	 * Set by the long-click listener; unlike the comments list there is no header, so the position
	 * is used as is.
	 */
	private int selectedRow;

	// переменные для определения действий при long click
	private final static int ID_DELETE = 1;

	public static FavoriteFragment newInstance() {
		FavoriteFragment f = new FavoriteFragment();
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.favorite, container, false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		Flurry.eventFavourite("click", null);

		adapter = new FavAdapter(getActivity());
		setListAdapter(adapter);
		getListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View view, int position, long arg3) {
				quickAction.show(view);
				selectedRow = position;
				return true;
			}
		});

		// The popup's only action, so the switch below handles ID_DELETE alone.
		ActionItem act = new ActionItem(ID_DELETE, "Удалить", getResources().getDrawable(R.drawable.menu_eraser));
		quickAction = new QuickAction(getActivity(), 0);
		quickAction.addActionItem(act);
		quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {

			@Override
			public void onItemClick(QuickAction source, int pos, int actionId) {
				switch (actionId) {
				case ID_DELETE:
					// Type and id are read on the UI thread before the task starts, so the task
					// does not depend on selectedRow changing later.
					new DeleteFav(adapter.getItemType(selectedRow), adapter.getItemId(selectedRow)).execute();
					break;
				}
			}
		});

	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so items saved on other screens show up when the user returns.
		adapter.initCursor();

	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		int mode = adapter.getItemType(position);
		// Only items of the NEWS type open; taps on other types do nothing.
		if(mode == FavBloc.Type.NEWS.ordinal()){
		Flurry.eventFavourite("open_favourite", null);
		Article.run(getActivity(), id, new ArticleArray.FixedArticleArray(adapter.getArticlesIds()));
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		adapter.close();
	}

	private class DeleteFav extends AsyncTask<Void, Void, Void> {

		private int itemType;
		private long itemId;

		public DeleteFav(int itemType, long itemId) {
			this.itemType = itemType;
			this.itemId = itemId;
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				DatabaseManager.INSTANCE.deleteFavBloc(itemId, itemType);
			} catch (Exception e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Checks the adapter because the task can end after the fragment is gone.
			if (adapter != null)
				adapter.refreshCursor();
		}

	}

}
