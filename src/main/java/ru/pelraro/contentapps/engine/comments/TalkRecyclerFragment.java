/*
 * Shows the comment thread of one article in a RecyclerView, loads it in the background and lets
 * the user pick a comment to reply to and send text. newInstance stores the article id, the
 * clicked comment id and its bean as arguments. onCreate starts a CommentsLoader, whose
 * loadInBackground fetches the thread through TalksApi and parses it. onLoadFinished passes the
 * resulting bundle to deliverResult, which hands filtered beans and an error to CommentsAdapter.
 * Broadcasting ACTION_REFRESH reaches the receiver that a started loader registers, which reloads
 * it. Row taps go through a GestureDetector, and a name-block tap changes talk and commentId, the
 * state the send helper reads through the CommentHost getters.
 */
package ru.pelraro.contentapps.engine.comments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import com.google.android.material.snackbar.Snackbar;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ItemDecoration;
import androidx.recyclerview.widget.RecyclerView.OnItemTouchListener;
import androidx.recyclerview.widget.RecyclerView.State;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Locale;

import org.json.JSONObject;

import ru.pelraro.contentapps.engine.AppResources;
import ru.pelraro.contentapps.engine.CommentSendsHelper;
import ru.pelraro.contentapps.engine.activity.ActionBarActivityBase;
import ru.pelraro.contentapps.engine.activity.SideBarActivity;
import ru.pelraro.contentapps.engine.dialogs.CommentMenuDialog;
import ru.pelraro.contentapps.engine.beans.ArticleBean;
import ru.pelraro.contentapps.engine.beans.CommentsBean;
import ru.pelraro.contentapps.engine.beans.RubricPageNews;
import ru.pelraro.contentapps.engine.parser.ContentParser;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.utils.RecyclerViewHolder;
import ru.pelraro.contentapps.engine.utils.UtilsBase;
import ru.pelraro.mailnews.arch.deprecated.DisplaySettings;
import ru.pelraro.mailnews.arch.deprecated.Error;
import ru.pelraro.mailnews.arch.deprecated.TalksApi;
import ru.pelraro.mailnews.widget.TalkHandler;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag("TalkRecyclerFragment")
public class TalkRecyclerFragment extends Fragment implements LoaderManager.LoaderCallbacks, OnRefreshListener, OnClickListener, CommentSendsHelper.CommentHost,
		CommentsAdapter.CommentsAdapterHost {
	private static final Log LOG = Log.getLog(TalkRecyclerFragment.class);
	/**
	 * Id of the comment the thread is anchored on. It starts from the argument and changes when
	 * the user taps the name block of another comment. The row whose id equals it is skipped by
	 * the name-block hit tests.
	 */
	private long commentId;
	/**
	 * Set once in onCreate. getItemId returns it, and it is passed to each CommentsLoader.
	 */
	private long articleId;
	/**
	 * Bean of the currently selected comment. getCommentsBean returns it, and a name-block tap
	 * replaces it.
	 */
	private CommentsBean talk;
	/**
	 * Runs on the main looper. Its host is the send helper while the fragment is resumed and null
	 * while it is paused.
	 */
	private TalkHandler handler;
	private CommentSendsHelper sendsHelper;
	private ImageView sendButton;
	private EditText commentInput;
	private TextWatcher inputWatcher;
	private CommentsAdapter adapter;
	/**
	 * Built on first use by getMenuClickListener and then reused, so every adapter row shares one
	 * instance.
	 */
	private OnClickListener clickListener;
	private ItemDecoration itemDecoration;
	private OnItemTouchListener touchListener;
	private RecyclerView recyclerView;

	public static final String ARGS_COMMENT_ID = "ru.pelraro.contentapps.engine.BaseFragmentActivity.commentId";
	public static final String ARGS_ARTICLE_ID = "ru.pelraro.contentapps.engine.BaseFragmentActivity.articleId";
	public static final String ARGS_TALK_ID = "ru.pelraro.contentapps.engine.BaseFragmentActivity.talkId";
	/**
	 * Broadcast that makes a started CommentsLoader fetch again, through TalkIntentReceiver.
	 */
	public static final String ACTION_REFRESH = "ru.pelraro.contentapps.engine.comments.action.REFRESH";
	/**
	 * Bundle keys for the loader's result: the comment list and the Error describing the outcome.
	 */
	public static final String TALKS_EXTRA_RESULT = "ru.pelraro.mailnews.talks.extra.RESULT";
	public static final String TALKS_EXTRA_ERROR = "ru.pelraro.mailnews.talks.extra.ERROR";

	/**
	 * All three values are required. onCreate throws if either id is negative or the bean is
	 * missing.
	 */
	public static TalkRecyclerFragment newInstance(long clickedComment, long articleId, CommentsBean commentsBean) {
		TalkRecyclerFragment talksFragment = new TalkRecyclerFragment();
		Bundle args = new Bundle();
		args.putLong(ARGS_COMMENT_ID, clickedComment);
		args.putLong(ARGS_ARTICLE_ID, articleId);
		args.putSerializable(ARGS_TALK_ID, commentsBean);
		talksFragment.setArguments(args);
		return talksFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		itemDecoration = new SidePaddingDecoration();
		touchListener = new GestureInterceptor();
		// Missing keys read as -1 so that they fail the check below. An id of zero passes, because
		// only negative ids are rejected.
		commentId = getArguments().getLong(ARGS_COMMENT_ID, -1);
		articleId = getArguments().getLong(ARGS_ARTICLE_ID, -1);
		talk = (CommentsBean) getArguments().getSerializable(ARGS_TALK_ID);
		if (commentId < 0 || articleId < 0 || talk == null) {
			throw new IllegalArgumentException("comment or aricle must have positive id");
		}
		// The helper takes this fragment as its CommentHost. The handler is bound to the helper
		// right away, and onResume binds it again.
		sendsHelper = new CommentSendsHelper(this);
		handler = new TalkHandler(Looper.getMainLooper());
		handler.setHost(sendsHelper);
		// initLoader reuses an existing loader with the same id, so a recreated fragment does not
		// refetch if that loader is still alive. A new fragment restarts it, so a loader left by
		// an earlier thread is not reused.
		if (savedInstanceState == null) {
			// Both branches use the same id from the integer resource, so initLoader after
			// recreation finds the loader restarted here.
			getActivity().getSupportLoaderManager().restartLoader(getActivity().getResources().getInteger(AppResources.integer.talk_loader), null, this);
		} else {
			getActivity().getSupportLoaderManager().initLoader(getActivity().getResources().getInteger(AppResources.integer.talk_loader), null, this);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		((SideBarActivity)getActivity()).getToolbarHelper().getActionBarWrapper().setDisplayHomeAsUp(false).setTitle("Комментарии");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View inflated = inflater.inflate(AppResources.layout.talk_fragment, container, false);
		// The input field and the send button are looked up in the host activity's window, not in
		// the inflated layout. Both must therefore exist in the activity.
		commentInput = (EditText) ((Activity)inflated.getContext()).findViewById(AppResources.Keys.comments_sends_text);
		sendButton = (ImageView) ((Activity)inflated.getContext()).findViewById(AppResources.Keys.topmenu_rightBtn);
		// The watcher is kept in a field so that onDestroyView can remove this same instance.
		commentInput.addTextChangedListener(inputWatcher = new TextWatcher() {
			
			// The send button is enabled only while the text has at least two characters.
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The new length is s.length(); the old length adds back the replaced characters.
				// For example, typing a second character gives length 2, before=0, count=1, so 1 <
				// 2 and 2 >= 2.
				int newLength = s.length();
				int oldLength = newLength - count + before;
				if (oldLength < 2 && newLength >= 2) {
					sendButton.setImageResource(AppResources.drawable.ic_comments_send_normal);
					sendButton.setOnClickListener(TalkRecyclerFragment.this);
				} else if (oldLength >= 2 && newLength < 2) {
					sendButton.setImageResource(AppResources.drawable.ic_comments_send_disabled);
					sendButton.setOnClickListener(null);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// The adapter starts from the bean passed in the arguments. It gets this fragment as host
		// and the shared overflow-menu listener.
		adapter = new CommentsAdapter(talk, this, getMenuClickListener());
		adapter.setActionBarSize(UtilsBase.getActionBarSize(getActivity()));

		recyclerView = (RecyclerView) inflated.findViewById(AppResources.Keys.coordinator_anchor);
		// One span with orientation 1, which is VERTICAL, so this gives a single vertical column.
		recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, 1));
		// The decoration and the touch listener are created once in onCreate and removed in
		// onDestroyView. This keeps a recreated view from stacking duplicates.
		recyclerView.addItemDecoration(itemDecoration);
		recyclerView.addOnItemTouchListener(touchListener);

		recyclerView.setAdapter(adapter);
		((ActionBarActivityBase) getActivity()).setActionBarMode(4);
		// Enables the onCreateOptionsMenu callback, which sets the toolbar title.
		setHasOptionsMenu(true);
		return inflated;
	}

	/**
	 * Builds the shared overflow-menu listener. The clicked view's tag must be a CommentsBean. The
	 * bounds of the view's parent place the dialog.
	 */
	private OnClickListener getMenuClickListener() {
		if (clickListener == null) {
			clickListener = new OnClickListener() {

				@Override
				public void onClick(View view) {
					CommentsBean talk = (CommentsBean) view.getTag();
					ArticleBean article = null;
					Rect bounds = new Rect();
					((ViewGroup) view.getParent()).getGlobalVisibleRect(bounds);
					final RubricPageNews rubricPageNews = new RubricPageNews();
					try {
						// A lookup that fails is only printed. article then stays null and the
						// dialog falls back to the generic title.
						article = DatabaseManagerBase.getInstance().getArticle(talk.getNewsId(), rubricPageNews);
					} catch (Exception e) {
						e.printStackTrace();
					}
					// The dialog's x is the distance from the parent's right edge to the screen
					// edge, minus a dimen; y is the parent's top minus the same dimen. Example:
					// width 1080, right 1000 and dimen 16 give x = 64. The dialog is shown through
					// the child fragment manager.
					CommentMenuDialog.newInstance(talk, article == null ? "Комментарий к новости" : String.format(Locale.ENGLISH,
							"Комментарий к новости \"%s\"", article.getTitle()), getResources().getDisplayMetrics().widthPixels - bounds.right - getResources()
							.getDimension(AppResources.dimen.comments_overflow_dialog_fault), bounds.top - getResources()
							.getDimension(AppResources.dimen.comments_overflow_dialog_fault))
							.show(getChildFragmentManager(), CommentMenuDialog.class.getSimpleName());
				}
			};
		}
		return clickListener;
	}

	@Override
	public EditText getInputField() {
		return commentInput;
	}

	@Override
	public Context getContext() {
		return getActivity();
	}

	@Override
	public long getItemId() {
		return articleId;
	}

	@Override
	public int getSourceType() {
		return 1;
	}

	@Override
	public CommentsBean getCommentsBean() {
		return talk;
	}

	@Override
	public void setInputText(String text) {
		// The text is shown as a short Snackbar over the list; it is never written into the input
		// field.
		Snackbar.make(recyclerView, text, Snackbar.LENGTH_SHORT).show();
	}

	/**
	 * Current anchor id. The loader factory and both gesture callbacks read it, the callbacks to
	 * skip the selected row.
	 */
	public long getCommentId2() {
		return commentId;
	}

	@Override
	public void onResume() {
		if (handler != null && sendsHelper != null) {
			// The host is set again before start() because onPause cleared it.
			handler.setHost(sendsHelper);
			handler.start();
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (sendsHelper != null) {
			// The progress fragment is dismissed and the handler detached and stopped, so no
			// handler message reaches the helper while the fragment is paused.
			sendsHelper.dismissProgressFragment();
		}
		if (handler != null) {
			handler.setHost(null);
			handler.stop();
		}
	}

	@Override
	public void onClick(View v) {
		// Reachable only through the send button, which the watcher wires up at two or more
		// characters.
		sendsHelper.sendComment(true);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 4 with RESULT_OK restores the draft text from DisplaySettings. If the draft is
		// non-empty, message 10 is queued on the handler after 500 ms. Any other result goes to
		// the superclass.
		if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
			sendsHelper.setText(DisplaySettings.getInstance().getDraftText());
			if (!TextUtils.isEmpty(sendsHelper.getText())) {
				handler.sendMessageDelayed(handler.obtainMessage(10), 500);
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Only the view-bound listeners are removed. The objects themselves stay in their fields
		// and are attached again when onCreateView runs for the same fragment.
		if (recyclerView != null) {
			recyclerView.removeItemDecoration(itemDecoration);
			recyclerView.removeOnItemTouchListener(touchListener);
		}
		if (commentInput != null && inputWatcher != null) {
			commentInput.removeTextChangedListener(inputWatcher);
		}
	}

	/**
	 * Decides tap behaviour by the row's holder. View type 5 calls the adapter's footer click.
	 * Type 0 with subtype 1 clears the list. Other rows are checked first against the overflow
	 * menu area and then against the name block.
	 */
	private class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
			if (child != null) {
				// Every row must carry its RecyclerViewHolder under key_holder, or the calls below
				// throw.
				RecyclerViewHolder viewHolder = (RecyclerViewHolder) child.getTag(AppResources.Keys.key_holder);
				if (viewHolder.getViewType() == 5) {
					adapter.onFooterClick();
					return true;
				} else if (viewHolder.getViewType() == 0) {
					if (viewHolder.getSubtype() == 1) {
						// A null error with an empty list is handed to the adapter, the same call
						// deliverResult makes.
						adapter.setComments(null, new ArrayList<CommentsBean>(0));
						return true;
					} else {
						return false;
					}
				}
				View contextMenu = viewHolder.getRowHolder().getCommentsContextMenu();
				CommentsBean commentsBean = (CommentsBean) child.getTag(AppResources.Keys.selected_bean);
				if (contextMenu != null) {
					Rect rect = new Rect();
					contextMenu.getHitRect(rect);
					// getHitRect gives bounds relative to the view's parent. Adding the row's left
					// and top moves them into RecyclerView coordinates, the space of e.getX and
					// e.getY, when that parent is the row. Example: a hit rect of 900,10 to 948,58
					// in a row at top 300 becomes 900,310 to 948,358, so a tap at y = 330 hits.
					translateRectToView(rect, child);
					if (rect.contains(Math.round(e.getX()), Math.round(e.getY()))) {
						ArticleBean article = null;
						final RubricPageNews rubricPageNews = new RubricPageNews();
						try {
							article = DatabaseManagerBase.getInstance().getArticle(commentsBean.getNewsId(), rubricPageNews);
						} catch (Exception exception) {
							exception.printStackTrace();
						}
						// The rect is reused to hold the row's on-screen bounds for placing the
						// dialog. Here the dialog goes through the activity's fragment manager.
						viewHolder.itemView.getGlobalVisibleRect(rect);
						CommentMenuDialog.newInstance(commentsBean, article == null ? "Комментарий к новости" : String.format(Locale.ENGLISH,
								"Комментарий к новости \"%s\"", article.getTitle()), getResources().getDisplayMetrics().widthPixels - rect.right - getResources()
								.getDimension(AppResources.dimen.comments_overflow_dialog_fault), rect.top - getResources()
								.getDimension(AppResources.dimen.comments_overflow_dialog_fault))
								.show(getActivity().getSupportFragmentManager(), CommentMenuDialog.class.getSimpleName());
						return true;
					}
				}
				View infoBlock = viewHolder.getRowHolder().getCommentNameBlock();
				// A name-block tap on any comment other than the anchor makes it the anchor and
				// redraws the whole list. The fetched thread is not reloaded, and the tap still
				// returns false.
				if (infoBlock != null && commentsBean.getCommentId() != getCommentId2()) {
					Rect rect = new Rect();
					infoBlock.getHitRect(rect);
					translateRectToView(rect, child);
					if (rect.contains(Math.round(e.getX()), Math.round(e.getY()))) {
						talk = commentsBean;
						commentId = commentsBean.getCommentId();
						if (adapter != null) {
							adapter.setSelectedComment(commentsBean);
							adapter.notifyDataSetChanged();
						}
					}
				}
			}
			return false;
		}

		/**
		 * Returns true for the regions a single tap would act on. The result of the down event
		 * becomes onInterceptTouchEvent's return, so true makes this listener take the rest of the
		 * gesture. Every type 0 row counts here, whatever its subtype.
		 */
		@Override
		public boolean onDown(MotionEvent e) {
			View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
			if (child != null) {
				RecyclerViewHolder viewHolder = (RecyclerViewHolder) child.getTag(AppResources.Keys.key_holder);
				if (viewHolder.getViewType() == 5 || viewHolder.getViewType() == 0) {
					return true;
				}
				View contextMenu = viewHolder.getRowHolder().getCommentsContextMenu();
				if (contextMenu != null) {
					Rect rect = new Rect();
					contextMenu.getHitRect(rect);
					translateRectToView(rect, child);
					if (rect.contains(Math.round(e.getX()), Math.round(e.getY()))) {
						return true;
					}
				}

				CommentsBean commentsBean = (CommentsBean) child.getTag(AppResources.Keys.selected_bean);
				LOG.d("VIEW_TYPE_COMMENTS_ROW_ITEM_SAHDOW");
				View infoBlock = viewHolder.getRowHolder().getCommentNameBlock();
				LOG.d(String.valueOf(infoBlock));
				if (infoBlock != null && commentsBean.getCommentId() != getCommentId2()) {
					Rect rect = new Rect();
					infoBlock.getHitRect(rect);
					translateRectToView(rect, child);
					boolean contains = rect.contains(Math.round(e.getX()), Math.round(e.getY()));
					LOG.d(" infoBlock = " + rect);
					LOG.d(" event x = " + String.valueOf(e.getX()) + " event_y = " + String.valueOf(e.getY()));
					LOG.d(" Is exist collision = " + String.valueOf(contains));
					if (contains) {
						return true;
					}
				}
			}
			return false;
		}
	}

	/**
	 * Shifts the rect by the view's left and top and keeps its width and height. Example: 10,10 to
	 * 50,30 in a view at 0,200 becomes 10,210 to 50,230.
	 */
	private void translateRectToView(Rect rect, View view) {
		rect.set(view.getLeft() + rect.left,
				view.getTop() + rect.top,
				view.getLeft() + rect.left + rect.width(),
				view.getTop() + rect.top + rect.height());
	}
	/**
	 * Intercepted and direct touch events both go into one detector, so it sees the whole gesture.
	 * The detector is built in onCreate, when this object is created, with the attached activity.
	 */
	private class GestureInterceptor extends RecyclerView.SimpleOnItemTouchListener {

		private final GestureDetector gestureDetector = new GestureDetector(getActivity(), new TouchGestureListener());

		@Override
		public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
			return gestureDetector.onTouchEvent(e);
		}

		@Override
		public void onTouchEvent(RecyclerView rv, MotionEvent e) {
			gestureDetector.onTouchEvent(e);
		}

	}

	private class SidePaddingDecoration extends ItemDecoration {
		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
			super.getItemOffsets(outRect, view, parent, state);
			outRect = outRect == null ? new Rect() : outRect;
			// Every item gets the same left and right inset, rounded to whole pixels, and no
			// vertical inset.
			int sidePadding = Math.round(getResources().getDimension(AppResources.dimen.article_commentsrow_side_padding));
			outRect.set(sidePadding, 0, sidePadding, 0);
		}
	}

	@Override
	public void onRefresh() {
		// Only a loader that is started has a registered receiver, so the broadcast reloads
		// nothing once the loader has been reset.
		getActivity().sendBroadcast(new Intent(ACTION_REFRESH));
	}

	@Override
	public void retry() {
		onRefresh();
	}

	@Override
	public Loader<Bundle> onCreateLoader(int id, Bundle args) {
		// The ids and the bean are copied into the loader when it is created. A later selection
		// does not reach a loader that already exists.
		return new CommentsLoader(getActivity(), articleId, getCommentId2(), getCommentsBean());
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		deliverResult(loader, (Bundle) data);
	}
	/**
	 * Results that arrive before onCreateView has built the adapter are dropped. Only the
	 * CommentsBean elements of an ArrayList are kept; any other value gives an empty list. The
	 * error stays null unless the stored value is an Error.
	 */
	public void deliverResult(Loader<Bundle> loader, Bundle data) {
		if (adapter != null) {
			Error error = null;
			Serializable dataList = data.getSerializable(TALKS_EXTRA_RESULT);
			ArrayList<CommentsBean> result = new ArrayList<>();
			if (dataList instanceof ArrayList) {
				for (int i = 0; i < ((ArrayList) dataList).size(); i++) {
					if (((ArrayList) dataList).get(i) instanceof CommentsBean) {
						result.add((CommentsBean) ((ArrayList) dataList).get(i));
					}
				}
			}
			Serializable errorData = data.getSerializable(TALKS_EXTRA_ERROR);
			if (errorData instanceof Error) {
				error = (Error) errorData;
			}
			adapter.setComments(error, result);
		}
	}

	@Override
	public void onLoaderReset(Loader loader) {

	}

	public static class CommentsLoader extends AsyncTaskLoader<Bundle> {

		private static final Comparator<? super CommentsBean> COMMENT_ID_COMPARATOR = new Comparator<CommentsBean>() {
			@Override
			public int compare(CommentsBean lhs, CommentsBean rhs) {
				return lhs.getCommentId() == rhs.getCommentId() ? 0 : 1;
			}
		};
		private final long articleId;
		private final long commentId;
		private final CommentsBean talk;

		private TalkIntentReceiver receiver;

		public CommentsLoader(Context context, long articleId, long commentId, CommentsBean talk) {
			super(context);
			this.commentId = commentId;
			this.articleId = articleId;
			this.talk = talk;
		}

		/**
		 * The receiver is created only when none exists, so it is registered once between resets.
		 * forceLoad runs on every start with no cached result delivered, so each start fetches
		 * again.
		 */
		@Override
		protected void onStartLoading() {
			super.onStartLoading();
			if (receiver == null) {
				receiver = new TalkIntentReceiver(this);
			}
			forceLoad();
		}

		/**
		 * Four outcomes are possible. A JSON with "result" yields the parsed list and a SUCCESS
		 * error. A JSON without it puts no list in the bundle, which deliverResult turns into an
		 * empty list, plus an OTHER error. A thrown Error yields an empty list with that error.
		 * Any other throwable yields an empty list with OTHER.
		 */
		@Override
		public Bundle loadInBackground() {
			Bundle resultData = new Bundle(2);
			try {
				String results = TalksApi.getInstance().getTalks(articleId, commentId, null, null, null, null, false);
				JSONObject jsonResult = new JSONObject(results);
				if (jsonResult.has("result")) {
					ArrayList<CommentsBean> parsed = ContentParser.getInstance().parseComments(jsonResult.getJSONArray("result"), articleId);
					// The selected comment is appended when the server's list lacks it, so the
					// thread always shows it. Example: parsed ids 5 and 7 with talk id 9 become 5,
					// 7, 9.
					boolean contain = false;
					for (int i = 0; i < parsed.size(); i++) {
						if (parsed.get(i).getCommentId() == talk.getCommentId()) {
							contain = true;
							break;
						}
					}
					if (!contain) {
						parsed.add(talk);
					}
					resultData.putSerializable(TALKS_EXTRA_RESULT, parsed);
					resultData.putSerializable(TALKS_EXTRA_ERROR, new Error(Error.Type.SUCCESS, null));
					return resultData;
				}
			} catch (Throwable e) {
				resultData.putSerializable(TALKS_EXTRA_RESULT, new ArrayList<>());
				if (e instanceof Error) {
					resultData.putSerializable(TALKS_EXTRA_ERROR, e);
					return resultData;
				}
			}
			resultData.putSerializable(TALKS_EXTRA_ERROR, Error.of(Error.Type.OTHER));
			return resultData;
		}

		@Override
		protected void onStopLoading() {
			// Stopping cancels any load in flight. onCanceled then hands the cancelled bundle to
			// the base class, so it is never delivered to the fragment.
			cancelLoad();
		}

		@Override
		public void onCanceled(Bundle parentBundle) {
			deliverCancel(parentBundle);
		}

		public void deliverCancel(Bundle parentBundle) {
			super.onCanceled(parentBundle);
		}

		@Override
		protected void onReset() {
			super.onReset();
			// Cancels first, then unregisters and clears the receiver. The next onStartLoading
			// then creates and registers a fresh one.
			onStopLoading();
			if (receiver != null) {
				getContext().unregisterReceiver(receiver);
				receiver = null;
			}
		}
	}

	/**
	 * Registers itself in its constructor and holds the loader it belongs to.
	 */
	public static final class TalkIntentReceiver extends BroadcastReceiver {
		private final CommentsLoader loader;

		public TalkIntentReceiver(CommentsLoader loader) {
			this.loader = loader;
			IntentFilter filter = new IntentFilter(ACTION_REFRESH);
			// Registers itself on creation; CommentsLoader.onReset is the matching unregister.
			// the app's own broadcast: from Android 13 its receiver says it is not exported (at target 34 it throws otherwise)
			if (android.os.Build.VERSION.SDK_INT >= 33) {
				loader.getContext().registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				loader.getContext().registerReceiver(this, filter);
			}
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// onContentChanged reloads at once while the loader is started. Otherwise it only
			// marks the content as changed.
			loader.onContentChanged();
		}
	}
}
