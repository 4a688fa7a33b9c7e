/*
 * Shows the comment list for one article in a pull-to-refresh list and lets the user load further
 * pages, switch between two sort orders, complain about or reply to a comment, and send a new one.
 * The fragment attaches itself to StateNotifier.ARTICLE under commentsTopicId, and its
 * onPrimaryChanged and onSecondaryChanged overrides react to the end of a load by re-querying the
 * adapter and restoring the scroll position. sortOrder, isLoading and pendingRefresh2 are shared
 * with the package-private listener and runnable classes, and they decide which path loads pages
 * and whether a new load may start. commentsAdapter is created in onActivityCreated and is used by
 * every load and refresh path.
 */
package ru.pelraro.contentapps.engine.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.util.HashSet;

import ru.pelraro.contentapps.engine.CommentHost;
import ru.pelraro.contentapps.engine.CommentSender;
import ru.pelraro.contentapps.engine.DrawableIds;
import ru.pelraro.contentapps.engine.ResourceIds;
import ru.pelraro.contentapps.engine.ViewIds;
import ru.pelraro.contentapps.engine.activity.WriteComment;
import ru.pelraro.contentapps.engine.adapter.CommentsAdapter;
import ru.pelraro.contentapps.engine.beans.CommentsBean;
import ru.pelraro.contentapps.engine.loaders.CommentsLoader;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.managers.StateNotifier;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.pulltorefresh.PullToRefreshBase;
import ru.pelraro.contentapps.engine.utils.FlurryEvents;
import ru.pelraro.contentapps.engine.widgets.ActionBar;
import ru.pelraro.contentapps.engine.widgets.popup.ActionItem;
import ru.pelraro.contentapps.engine.widgets.popup.ActionPopup;
import ru.pelraro.contentapps.engine.widgets.popup.OnActionSelectedListener;
import ru.pelraro.mailnews.widget.BufferedMessageDispatcher;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;
import ru.vellavio.mailnews.managers.NetworkReachableChecker.OnNetworkReachableChangeListener;

public class CommentFragment extends PullRefreshFragment implements View.OnClickListener, CommentHost, ScrollIdleListener, OnActionSelectedListener, OnNetworkReachableChangeListener {
	/**
	 * Topic key under which this fragment attaches to StateNotifier.ARTICLE; when isSet is true
	 * for it, loadFirstPage, onRefresh and onScrollIdle start no loader.
	 */
	public static final Long commentsTopicId = 0L;

	/**
	 * Passed to ArticleFragmentBase.setLastComment when a type 0 secondary load ends in sort order
	 * 0; nothing in this class changes it from -1.
	 */
	public static int lastCommentId = -1;


	/**
	 * Article whose comments are shown; 0 means unset, and in that case it is not written to saved
	 * state.
	 */
	long articleId;
	/**
	 * Ids complained about in this fragment instance; CommentLongClickListener checks it to offer
	 * the reply-only menu. It is not saved, so it starts empty after recreation.
	 */
	HashSet<Long> complainedIds;
	private CommentSender writeCommentHelper;
	/**
	 * Comment under the last long-click, set by CommentLongClickListener and read by
	 * onActionSelected.
	 */
	CommentsBean selectedComment;
	/**
	 * 0 or 1, taken from settings. In mode 0 further pages come from onScrollIdle, with pull-up
	 * and transcript mode on. In mode 1 they come from onRefresh, with pull-down, and stored
	 * comments are cleared on create.
	 */
	int sortOrder;
	boolean scrolledToEdge = false;
	private EditText commentInput;
	private View.OnClickListener scrollClickListener = new CommentsScrollClickListener(this);

	ActionPopup menuWithComplaint;
	ActionPopup menuReplyOnly;

	/**
	 * Set when a page load was requested while offline; onNetworkReachableChange consumes it once
	 * the network is back.
	 */
	private boolean pendingRefresh2;

	CommentsAdapter commentsAdapter;
	/**
	 * When true, onRefresh and onScrollIdle start no loader. It is raised when a loader starts and
	 * lowered again by the refresh and load-end callbacks.
	 */
	boolean isLoading;

	boolean refreshEnabled = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		writeCommentHelper = new CommentSender(this);
		handler = new BufferedMessageDispatcher();
		setScrollIdleListener(this);
		setCommentMode();

		// Saved state wins over arguments, so a recreated fragment keeps an id set through
		// setArticleId even if its arguments hold a different one.
		if (savedInstanceState != null && savedInstanceState.containsKey( "_id" )) {
			articleId = savedInstanceState.getLong("_id");
		} else {
			final Bundle args = getArguments();
			if (args != null && args.containsKey("_id")) {
				articleId = args.getLong("_id");
			}
		}

		sortOrder = SettingsManager.getInstance().getCommentsSortOrder();

		// In mode 1 the stored comments are wiped on every create, so the list starts from a fresh
		// first page; a failure here is only logged.
		if (sortOrder == 1) {
			try {
				DatabaseManagerBase.getInstance().clearComments();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		complainedIds = new HashSet<Long>();
	}

	public final void setArticleId(long articleId) {
        this.articleId = articleId;
    }

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (articleId != 0) {
			outState.putLong("_id", articleId);
		}
	}

	private ActionBar actionBar;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);

		// The right top-menu button is the only view wired to this fragment's onClick, which sends
		// the typed comment.
		rootView.findViewById(ViewIds.topmenu_rightBtn).setOnClickListener(this);
		commentInput = (EditText) rootView.findViewById(ViewIds.comments_text);

        ((ListView)this.refreshList.getRefreshableView()).setTranscriptMode((sortOrder == 0) ? ListView.TRANSCRIPT_MODE_NORMAL : ListView.TRANSCRIPT_MODE_DISABLED);
        ((ListView)this.refreshList.getRefreshableView()).setAlwaysDrawnWithCacheEnabled(false);
		// Pull direction and the transcript mode above must match the sort order; toggleSortOrder
		// repeats the same settings when the order changes.
		if (sortOrder == 1){
			this.refreshList.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
		} else {
			this.refreshList.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
		}
		FlurryEvents.logComments("Open_List", 0);

        setFooterLoading(false);

        actionBar = (ActionBar)rootView.findViewById(ViewIds.action_bar);
        actionBar.setTitleText("Комментарии");
        actionBar.setOverflowMenuVisibility(View.GONE);
        actionBar.setOnBackClickListener(new BackClickListener(this));
        actionBar.setOverflowBtnClickListener(new OverflowClickListener(this));
        actionBar.setOverflowMenuDrawable(sortOrder == 1 ? DrawableIds.ic_menu_comments_go_to_bot: DrawableIds.ic_menu_comments_go_to_top);
        actionBar.setFreeABSpaceOnClickListener(scrollClickListener);

        // Font size grows by 1.8sp per settings step from a base of 18sp; for example, a delta of
        // 2 gives 18 + 3.6 = 21.6sp.
        float fontSize = 18.0f + (float) SettingsManager.getInstance().getFontDelta() * 1.8f;

        commentInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

        return rootView;
	}

	/**
	 * Flips the order passed in, not the field, so callers pass the current sortOrder, as
	 * OverflowClickListener does. It then persists the new order, reconfigures the list, empties
	 * the stored comments, resets the adapter and reloads the first page. isLoading is raised
	 * before the reset so that onRefresh and onScrollIdle start nothing in between.
	 */
	public final void toggleSortOrder(int sortOrder){
		try{
			this.sortOrder = sortOrder == 1 ? 0 : 1;
            actionBar.setOverflowMenuDrawable(this.sortOrder == 1 ? DrawableIds.ic_menu_comments_go_to_bot: DrawableIds.ic_menu_comments_go_to_top);
			SettingsManager.getInstance().setCommentsSortOrder(this.sortOrder);
			((ListView)this.refreshList.getRefreshableView()).setTranscriptMode((this.sortOrder == 0) ? 1 : 0);
			if (this.sortOrder == 1)
				this.refreshList.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
			else
				this.refreshList.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);

			// The footer loading row is shown only in mode 1, where setFooterLoading also scrolls
			// to the end.
			setFooterLoading(this.sortOrder == 1);

			DatabaseManagerBase.getInstance().clearComments();
			isLoading = true;
			Log.e("refreshCursor->>>>>>>>>", "from refreshState");
			commentsAdapter.onReset();
			loadFirstPage();
		} catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		isLoading = false;
		pendingRefresh2 = false;

		// Both popups share the same reply item and differ only in the complaint item with id 1.
		final ActionItem itemReply = new ActionItem(2, "Ответить");

		menuWithComplaint = new ActionPopup(getActivity());
		menuWithComplaint.addItem(new ActionItem(1, "Пожаловаться"));
		menuWithComplaint.addItem(itemReply);
		menuWithComplaint.setOnActionSelectedListener(this);

		menuReplyOnly = new ActionPopup(getActivity());
		menuReplyOnly.addItem(itemReply);
		menuReplyOnly.setOnActionSelectedListener(this);

		setItemLongClickListener(new CommentLongClickListener(this));
        setItemClickListener(new CommentItemClickListener(this));
		StateNotifier.ARTICLE.attachViewer(commentsTopicId, this);

		// The adapter takes articleId as it is at this point, so setArticleId has to be called
		// before this for the new id to reach the adapter.
		commentsAdapter = new CommentsAdapter(getActivity(), articleId);

        Log.e("initCursor->>>>>>>>>", "from refreshCursorWithPosition");
		commentsAdapter.prepareQuery();
        setAdapter2(commentsAdapter);

		loadFirstPage();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pausing the dispatcher and detaching its listener go together; onResume restores both in
		// the opposite order.
		handler.pause();
		handler.setListener(null);

		NetworkReachableChecker.INSTANCE.removeObserver(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		handler.setListener(writeCommentHelper);
        handler.resume();

		scrolledToEdge = (sortOrder == 0);

		NetworkReachableChecker.INSTANCE.addObserver(this);
		// Called once with the current state, because a reconnect that happened while paused was
		// not observed.
		onNetworkReachableChange(NetworkReachableChecker.INSTANCE.isReachable());
		// Returning from WriteComment: in mode 0 the list is re-queried and the first page
		// reloaded; in mode 1 only the flag is cleared.
		if (WriteComment.isCommentInProgress()) {
            if (sortOrder == 0) {
                refreshCursorWithPosition2(true);
                loadFirstPage();
            }

            WriteComment.setCommentInProgress(false);
		}
	}

	@Override
	public final void onRefresh() {
		if (this.sortOrder != 1){
			return;
		}

		// Offline, no load starts and pendingRefresh2 is set for when the network returns.
		if (!NetworkReachableChecker.INSTANCE.isReachable()){
			pendingRefresh2 = true;
		} else if (!StateNotifier.ARTICLE.isSet(commentsTopicId) && !isLoading) {
			// With no rows the loader fetches a first page (fl true, start 0); otherwise it
			// continues from the date the adapter reports for index sortOrder.
			boolean fl = true;
			long startTime = 0;
			if (this.commentsAdapter.getRowTotal() != 0) {
				fl = false;
				startTime = this.commentsAdapter.getDateAt(this.sortOrder);
			}

			CommentsLoader _commentsLoader = new CommentsLoader(this.articleId, fl, startTime, this.sortOrder);
			_commentsLoader.start();
			isLoading = true;
		}
	}

	@Override
	public final void loadFirstPage() {
		// Unlike onRefresh and onScrollIdle, this ignores isLoading and network state, so
		// toggleSortOrder and onResume can force a reload.
		if (!StateNotifier.ARTICLE.isSet(commentsTopicId)) {
			CommentsLoader _commentsLoader = new CommentsLoader(this.articleId, true, 0L, this.sortOrder);
			_commentsLoader.start();
            isLoading = true;
        }
	}

    @Override
	public void onDestroyView() {
		super.onDestroyView();
		// Only the adapter caches are dropped with the view; onActivityCreated creates a new
		// adapter.
		commentsAdapter.clearCaches();
	}

    @Override
	public final String getUpdateKey() {
		return "comments";
	}

	@Override
	public void onClick(View view) {
		writeCommentHelper.sendComment(true);
	}

	private BufferedMessageDispatcher handler;

	/**
	 * Message that onActivityResult queues on the dispatcher once a comment text has come back.
	 */
	private static final int MSG_SEND_TEXT = 10;


	@Override
	public final void onNetworkReachableChange(boolean online) {
		if (online && pendingRefresh2) {
            pendingRefresh2 = false;
            // A null list counts as not ready to pull.
            if (refreshList != null ? refreshList.isReadyForPull() : false) {
                onScrollIdle();
            }
        }
	}


	/**
	 * With initial true it re-runs the adapter query and jumps to the last row in mode 0 or the
	 * first row in mode 1. Otherwise it resets the adapter and keeps the row being viewed in
	 * place. Both paths end by showing the overflow sort button once the list is long enough.
	 */
	public final void refreshCursorWithPosition2(boolean initial) {
		Log.d("COMMENTS_LIST", "refreshCursorWithPosition(" + String.valueOf(initial) + ");");

		// Without a list or an adapter the screen cannot be rebuilt, so the hosting activity is
		// closed.
		if ( (refreshList == null) || (commentsAdapter == null) ){
			getActivity().finish();
			return;
		}

		final ListView listView = (ListView)refreshList.getRefreshableView();

		if (initial) {
			Log.e("initCursor->>>>>>>>>", "from refreshCursorWithPosition");
            commentsAdapter.prepareQuery();

			FlurryEvents.logComments("Loading", commentsAdapter.getRowTotal());

			scrolledToEdge = sortOrder == 0;
			boolean fl = sortOrder == 0;
			int count = commentsAdapter.getCount();

			// With fewer than two rows there is nothing to jump to. isLoading is held true only
			// during the jump, so any load check made meanwhile sees a load in progress.
			if (count >= 2) {
				scrolledToEdge = !fl;
				isLoading = true;
                ((ListView)refreshList.getRefreshableView()).setSelectionFromTop(fl ? (count - 1) : 0, 0);
				isLoading = false;
			}
		} else {
         // !initial
			if (sortOrder == 0) {
                int total = commentsAdapter.getRowTotal();
                View firstVisibleRow = ((ListView)refreshList.getRefreshableView()).getChildAt(0);

                // No row is laid out yet, so there is no offset to keep: only the loading flag is
                // lowered, and the adapter is not reset.
                if (firstVisibleRow == null) {
                    isLoading = false;
                } else {
                    int yPosition = firstVisibleRow.getTop();

                    commentsAdapter.onReset();

                    int newtotal = commentsAdapter.getRowTotal();

                    FlurryEvents.logComments("Loading", newtotal);

                    // The shift assumes the rows added by the reset come before the old first row,
                    // and it moves by their count plus one. Example: 20 rows before and 35 after
                    // give position 16, restored at the old pixel offset.
                    int newFirstVisible = (newtotal - total) + 1;


                    scrolledToEdge = false;
                    if (listView != null) {
                        listView.setSelectionFromTop(newFirstVisible, yPosition);
                    }
                    refreshList.postDelayed(new CommentPositionRunnable(this, newFirstVisible), 200L);
                }
			} else {
                commentsAdapter.onReset();
                refreshList.postDelayed(new ResetCommentFlagRunnable(this), 200L);
			}
		}
		// Shows the sort button once the row total reaches the per-page setting or 20, whichever
		// is smaller; this method never hides it again.
		if ( (commentsAdapter.getRowTotal() >= SettingsManager.getInstance().getCommentsPerPage()
				|| commentsAdapter.getRowTotal() >= 20)
                && !actionBar.isOverflowMenuVisible()){
			actionBar.setOverflowMenuVisibility(View.VISIBLE);
		}
	}

    @Override
	protected final void setFooterLoading(boolean visible) {
		super.setFooterLoading(visible);
		// Only in mode 1 does showing the footer also scroll to the end. The scroll is posted to
		// the list, so it runs on a later pass of the message loop.
		if (visible && sortOrder == 1 && refreshList != null) {
			if (refreshList.getRefreshableView() != null) {
                ((ListView)refreshList.getRefreshableView()).post(new ScrollToEndRunnable(this));
            }
		}
	}


	@Override
	public final void onPrimaryChanged(boolean start, int type) {
		// In mode 0 the top loading indicator follows whether a primary load is running.
		if (sortOrder == 0) {
			setLoadingIndicatorVisible(start);
		}
		super.onPrimaryChanged(start, type);

		// Acts only on the end of a primary load, and type -1 is ignored. Type 0 rebuilds the list
		// while keeping the position and drops any pending offline refresh. Type 3 raises
		// isLoading so that no further loads start. Any Throwable is swallowed.
		if ( (!start) && (type != -1) ) {
			try {
				if (type == 0) {
                    refreshCursorWithPosition2(false);
					pendingRefresh2 = false;
				}
				if (type == 3) {
					isLoading = true;
				}
			} catch (Throwable ignored) {}
		}
	}

    @Override
	public final void onSecondaryChanged(boolean start, int type) {
		super.onSecondaryChanged(start, type);

        try {
            // After a type 0 load the list is re-queried and jumped to its edge. isLoading stays
            // true while the adapter has no rows, which keeps onRefresh and onScrollIdle from
            // starting loads.
            if (!start && (type == 0)) {
                this.refreshCursorWithPosition2(true);

                int rowtotal = this.commentsAdapter.getRowTotal();

                if (rowtotal > 0 && sortOrder == 0) {
                    // In mode 0 with rows, the adapter's first comment is recorded for the
                    // article.
                    ArticleFragmentBase.setLastComment(articleId, lastCommentId, this.commentsAdapter.getFirstComment());
                }
                this.isLoading = rowtotal == 0L;
            }
            if (!start && (type == 4)) {
                this.isLoading = (commentsAdapter.getRowTotal() == 0);
            }


        } catch (Throwable ignored) {
        }
	}

    @Override
	public final void onActionSelected(int action) {
		switch (action) {
			case 1: {
				// Complaint: starts a CommentIdRequestTask for the id and remembers the id, so the
				// next long-click on that row offers only reply, then confirms with a toast.
				long comId = selectedComment.getId();
				new CommentIdRequestTask(comId).start();
				complainedIds.add(comId);
				Toast.makeText(getActivity(), ResourceIds.toast_ComplainSuccess, Toast.LENGTH_SHORT).show();
				break;
			}
			case 2: {
				// Reply: opens WriteComment with the selected comment as parent, plus the article
				// id and the sort order.
				FlurryEvents.logComments("Write_Comment", commentsAdapter.getRowTotal());
				final Intent intent = new Intent(getActivity().getApplicationContext(), WriteComment.class);
				intent.putExtra("parentComment", selectedComment);
				intent.putExtra("articleId", articleId);
				intent.putExtra("sort_order", sortOrder);
				startActivity(intent);
				break;
			}
			default:
				break;
		}
	}

	@SuppressLint("NewApi")
	@Override
	public final void onScrollIdle() {
		// Mode 0 counterpart of onRefresh, with the same offline and isLoading guards.
		if (this.sortOrder != 0){
			return;
		}

		if (!NetworkReachableChecker.INSTANCE.isReachable()){
			pendingRefresh2 = true;
		} else if (!StateNotifier.ARTICLE.isSet(commentsTopicId) && !isLoading) {
			int rowTotal = commentsAdapter.getRowTotal();

			// With no rows a full refresh is posted to the list instead of starting a loader.
			// Otherwise the loader continues from the adapter date at index sortOrder (0 here),
			// with fl false and a literal 0 as the order.
			if (rowTotal == 0) {
				((ListView)refreshList.getRefreshableView()).post(new RefreshRunnable(this));
			} else {
				long startTime = 0L;
				boolean fl = (rowTotal == 0);
				startTime = (rowTotal == 0) ? System.currentTimeMillis() : this.commentsAdapter.getDateAt(this.sortOrder);

				CommentsLoader _commentsLoader = new CommentsLoader(this.articleId, fl, startTime, 0L);

				_commentsLoader.start();
				isLoading = true;
			}
		}
	}

    @Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		super.onScrollStateChanged(view, scrollState);

		int firstVisiblePosition = ((ListView)refreshList.getRefreshableView()).getFirstVisiblePosition();
		// A touch-driven scroll hides the soft keyboard opened for the comment field.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
			InputMethodManager imm = (InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(this.commentInput.getWindowToken(), 0); //hides keyboard
		}
		// Here scrolledToEdge means the first row is visible, whatever the sort order.
		scrolledToEdge = (firstVisiblePosition == 0);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		// The top indicator is shown only in mode 0, with at least 10 items, no load running and
		// the inherited atTop flag set.
		boolean visible = (commentsAdapter != null && !commentsAdapter.isEmpty() && commentsAdapter.getCount() >= 10 && sortOrder == 0 && !isLoading && this.atTop);
		setLoadingIndicatorVisible(visible);
	}

	private void setLoadingIndicatorVisible(boolean visible) {
		// Does nothing before the view exists or when the layout has no indicator.
		if (this.getView() != null) {
			View indicator = this.getView().findViewById(ViewIds.load_refresh);
			if (indicator != null)
				indicator.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Request code 4 with RESULT_OK passes the comment text stored in settings to
		// writeCommentHelper and, if the text is non-empty, queues a send message 500 ms later.
		// Every other result goes to the superclass.
		if ((requestCode == (1 << 2)) && (resultCode == Activity.RESULT_OK))
		{
			writeCommentHelper.setCommentText(SettingsManager.getInstance()
					.getComment());
			if ( (!TextUtils.isEmpty(writeCommentHelper.getCommentText())) && (handler != null) )
			{
				handler.sendMessageDelayed(
						handler.obtainMessage(MSG_SEND_TEXT), 500L);
			}
		}
		else
		{
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

    @Override
    public final EditText getCommentField() {
		return this.commentInput;
	}

	@Override
	public final Context getContext() {
		return getActivity();
	}

	/**
	 * Returns null rather than the private actionBar field.
	 */
	public final ActionBar getActionBar() {
		return null;
	}

	@Override
	public final int getCommentCount() {
		return commentsAdapter.getRowTotal();
	}

	@Override
	public final long getItemId() {
		return articleId;
	}

	@Override
	public final int getSortOrder() {
		return sortOrder;
	}

    @Override
    public final CommentsBean getCommentsBean() {
        return null;
    }

	@Override
	public final int getSourceId() {
		return 1;
	}
}
