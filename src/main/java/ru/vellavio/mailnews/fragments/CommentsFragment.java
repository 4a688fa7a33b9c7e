/*
 * Shows the comments of one article in a pull-to-refresh list that reads them through a cursor
 * adapter. Comments are fetched from the news API by a background task, stored through
 * DatabaseManager, and the adapter's cursor is then re-queried. The first load and a pull-up fetch
 * the newest comments, and a pull-down asks for comments older than the last one shown. A long
 * press on a row opens a two-item popup: one item shows a toast, the other opens WriteComment with
 * that comment as the parent.
 */
package ru.vellavio.mailnews.fragments;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import java.util.List;

import org.json.JSONArray;

import ru.vellavio.mailnews.WriteComment;
import ru.pelraro.contentapps.engine.beans.CommentsBean;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.managers.PrefManager;
import ru.vellavio.mailnews.parsers.JSONParser;
import ru.vellavio.mailnews.utils.Converters;
import ru.vellavio.mailnews.utils.HttpUtils;
import ru.vellavio.mailnews.utils.URLManager;
import ru.pelraro.activity.Article;
import ru.pelraro.mailnews.adapters.CommentsAdapter;
import ru.pelraro.mailnews.widgets.NewQuickAction.ActionItem;
import ru.pelraro.mailnews.widgets.NewQuickAction.QuickAction;
import ru.pelraro.pulltorefresh.PullToRefreshListView;
import ru.pelraro.widget.R;

public class CommentsFragment extends CommentsBaseFragment implements View.OnClickListener {

	private View view;
	private CommentsAdapter adapter;
	private PullToRefreshListView pullToRefreshList;
	private QuickAction quickAction;

	// переменные для определения действий при long click
	private final static int ID_COMPLAIN = 1;
	private final static int ID_ANSWER = 2;
	private int selectedRow;
	private Article mActivity;
	private long mArticleId;

	/**
	 * Only savedState and the article id go into the arguments; onCreateView reads the id back
	 * under the same "_id" key.
	 */
	public static CommentsFragment newInstance(long articleId, int mode, Bundle savedState) {
		CommentsFragment f = new CommentsFragment();

		Bundle b = new Bundle();
		b.putBundle("savedState", savedState);
		b.putLong("_id", articleId);
		f.setArguments(b);

		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host activity must be an Article, or this cast throws ClassCastException.
		mActivity = (Article) getActivity();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = super.onCreateView(inflater, container, savedInstanceState);
		
		mArticleId = getArguments().getLong("_id");

		pullToRefreshList = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);

		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The popup is built once per activity creation; its handler reads selectedRow, which the
		// long-click listener sets just before the popup is shown.
		quickAction = new QuickAction(getActivity(), 0);
		quickAction.addActionItem(new ActionItem(ID_COMPLAIN, "Пожаловаться"));
		quickAction.addActionItem(new ActionItem(ID_ANSWER, "Ответить"));

		quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
			public void onItemClick(QuickAction source, int pos, int actionId) {
				switch (actionId) {
				case ID_COMPLAIN:
					Toast.makeText(getActivity(), "Жалуемся", Toast.LENGTH_SHORT).show();
					break;
				case ID_ANSWER:
					Intent intent = new Intent(getActivity().getApplicationContext(), WriteComment.class);
					// Uses the row index after the header shift, so it matches the adapter's own
					// positions.
					intent.putExtra("parentComment", adapter.getCommentsBean(selectedRow));
					startActivity(intent);
					break;
				}
			}
		});

		pullToRefreshList.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> adapter, View v, int position, long arg3) {
				quickAction.show(v);
				// позиция сдвинута на заголовок списка
				selectedRow = position - 1;
				return true;
			}
		});

		// Forces the root view's height to the screen height minus a fixed 30 dp reserve (see
		// getSpaceToFill).
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.height = getSpaceToFill();
		view.setLayoutParams(params);

		adapter = new CommentsAdapter(mActivity);
		adapter.initCursor();
		setAdapter(adapter);

		// A toDate of 0 makes the task a refresh, so no to_date is sent and the newest comments
		// load.
		new CommentsLoad(mArticleId, 0).execute();

		pullToRefreshList.setRefreshing(false);

	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The adapter's cursor is released together with the view, since onActivityCreated builds
		// a new adapter each time.
		adapter.close();
	}

	/**
	 * Example: an 800 px screen with 30 dp converted to 45 px gives 755 px; upperHeight is always
	 * 0 here.
	 */
	private int getSpaceToFill() {
		int screenHeight = mActivity.getWindowManager().getDefaultDisplay().getHeight();
		int upperHeight = 0;
		int statusBarHeight = Converters.dp2px(getActivity(), 30);
		return screenHeight - upperHeight - statusBarHeight;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

	@Override
	public void onPullDownToRefresh() {
		// просмотр более старых комментариев
		int oldCount = adapter.getCommentCount();
		// если БД пусто, загружаем комменты по старому запросу (сдвиг на текущее время)
		long toDate = (oldCount == 0) ? System.currentTimeMillis() : adapter.getLastPubDate();
		new CommentsLoad(mArticleId, toDate).execute();
	}

	@Override
	public void onPullUpToRefresh() {
		// просмотр последних комментариев
		new CommentsLoad(mArticleId, 0).execute();
	}

	private class CommentsLoad extends AsyncTask<Void, Void, Void> {

		private Long mArticleId;
		// признак, для подгрузки более старых комментариев или более новых
		private boolean mRefresh;
		// дата (в секундах) комментов, которые нужно подгрузить
		private long mToDate;
		// признак неудачной загрузки
		private boolean mFailed;

		/**
		 * Any toDate of 0 or less means a refresh. Otherwise it is turned from milliseconds into
		 * whole seconds, e.g. 1500999 becomes 1500.
		 */
		public CommentsLoad(Long articleId, long toDate) {
			this.mArticleId = articleId;
			this.mRefresh = (toDate <= 0) ? true : false;
			this.mToDate = toDate / 1000;
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				StringBuilder requestUrl = new StringBuilder(URLManager.getUrl("http://news-api.example/news/v1/getComments"));
				requestUrl.append("&news_id=").append(mArticleId);
				// если подгружает более старые, то задаем параметр to_date
				if (mRefresh == false)
					requestUrl.append("&to_date=").append(mToDate);
				int loadingCount = PrefManager.INSTANCE.getLoadingCount();
				requestUrl.append("&count=").append(loadingCount);
				// The request holds the article id, an optional to_date and the page size taken
				// from PrefManager.
				String json = HttpUtils.getContent(requestUrl.toString(), this);

				JSONArray array = Converters.toJSONArrayResult(json);
				List<CommentsBean> comments = JSONParser.getComments(array);
				// Any exception is caught and recorded, so onPostExecute still runs, stops the
				// refresh indicator and reports the failure.
				DatabaseManager.INSTANCE.addComments(comments);
			} catch (Exception e) {
				mFailed = true;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Runs on the UI thread even after a failure, so the list shows what is stored and the
			// pull indicator always stops.
			adapter.refreshCursor();
			pullToRefreshList.onRefreshComplete();
			if (mFailed)
				Toast.makeText(mActivity, "Не удалось загрузить комментарии", Toast.LENGTH_SHORT).show();
		}

	}

}
