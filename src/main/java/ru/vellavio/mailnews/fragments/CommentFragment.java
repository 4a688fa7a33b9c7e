/*
 * Shows the comments for one article in a pull-to-refresh list, posts new comments from an edit
 * box, and offers reply and complaint actions on a long press. CommentsLoader tasks do the
 * loading: onRefresh asks for the newest page, and onFirstItemVisible asks for comments older than
 * the adapter's last publication date. Results come back through onNewsRefresh and onNewsLoad,
 * which re-query the adapter cursor and restore the scroll position. The doNotLoad, waitForLoad
 * and m_newDataLoaded flags gate those loads across network changes, scrolling and running
 * refreshes. The BufferedMessageDispatcher's listener is set in onResume and cleared in onPause.
 */
package ru.vellavio.mailnews.fragments;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashSet;
import java.util.TimerTask;

import org.json.JSONObject;

import ru.vellavio.mailnews.WriteComment;
import ru.pelraro.contentapps.engine.beans.CommentsBean;
import ru.vellavio.mailnews.loaders.CommentsLoader;
import ru.vellavio.mailnews.loaders.SharedLoaders;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;
import ru.vellavio.mailnews.managers.PrefManager;
import ru.vellavio.mailnews.managers.RefreshLoadHelper;
import ru.vellavio.mailnews.utils.HttpUtils;
import ru.vellavio.mailnews.utils.URLManager;
import ru.pelraro.activity.LoginPage;
import ru.pelraro.registration.ui.CustomProgress;
import ru.pelraro.mailnews.Flurry;
import ru.pelraro.mailnews.St;
import ru.pelraro.mailnews.adapters.CommentsAdapter;
import ru.pelraro.mailnews.widget.BufferedHandleListener;
import ru.pelraro.mailnews.widget.BufferedMessageDispatcher;
import ru.pelraro.mailnews.widgets.NewQuickAction.ActionItem;
import ru.pelraro.mailnews.widgets.NewQuickAction.QuickAction;
import ru.pelraro.widget.R;

public class CommentFragment extends PullToRefreshBaseFragment implements View.OnClickListener, NetworkReachableChecker.OnNetworkReachableChangeListener, BufferedHandleListener, QuickAction.OnActionItemClickListener, PullToRefreshBaseFragment.OnFirstItemVisibleListener {

    /**
     * Key under which this fragment registers with RefreshLoadHelper.COMMENTS, and which
     * isCaptured checks before any comment load starts.
     */
    public static final Long FRAGMENT_ID = 0L;

    private static final int ID_COMPLAIN = 1;
    private static final int ID_ANSWER = 2;

    /**
     * Static, so shared by every instance; it is passed along with the newest comment to
     * ArticleFragment.setLastComment after a refresh.
     */
    public static int lastCommentsCount = -1;
    /**
     * When true, onResume scrolls to the end and refreshes, unless a comment saved before login is
     * waiting to be sent.
     */
    public static boolean updateOnResume = false;

    private long articleId;
    private QuickAction quickActionFull;
    private QuickAction quickActionShort;
    /**
     * Ids of comments complained about from this instance; a long press on one of them shows the
     * menu without the complain item.
     */
    private HashSet<Long> complainIds;

    private CommentsBean selectedBean;

    static final int MSG_SEND_COMMENT = 10;
    private View view;
    private CommentsAdapter adapter;
    /**
     * While true, onFirstItemVisible and move do not request older comments; it is raised around
     * cursor re-queries so that list callbacks fired during the re-query start no loads.
     */
    private boolean doNotLoad;

    //На случай блокировки интернета. 
    private boolean waitForLoad;
    /**
     * Carries the delayed MSG_SEND_COMMENT and comment-count messages to onBufferedHandle.
     */
    private BufferedMessageDispatcher handler;
    private int newCommentsCount;

    boolean m_moveBottomAfterUpdate = true;
    boolean m_buttonMoveEnd = false;
    /**
     * Set when an older page arrives while the list is scrolling; the cursor is re-queried later,
     * in onScrollStateChanged.
     */
    boolean m_newDataLoaded = false;
    /**
     * Holds the scroll state from the previous onScrollStateChanged call, because that method
     * updates it last.
     */
    int m_scrollState = 0;

    /**
     * Sends a complaint for one comment in the background and ignores the response; errors of type
     * ru.pelraro.util.Error are swallowed.
     */
    private static class ComplainLoader extends AsyncTask<Void, Void, Void> {

        private long commentId;

        public ComplainLoader(long commentId) {
            this.commentId = commentId;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The comment id is appended as an extra '&' parameter to the address returned by
            // URLManager.getUrl.
            StringBuilder requestUrl = new StringBuilder(URLManager.getUrl("http://api.example/news/v1/complaintComment"));
            requestUrl.append("&comment_id=").append(commentId);
            try {
                HttpUtils.getContent(requestUrl.toString(), this);
            } catch (ru.pelraro.util.Error e) {
            }
            return null;
        }

    }

    /**
     * Stores the article id under "_id", the key that onCreate reads back.
     */
    public static CommentFragment newInstance(long articleId) {
        Bundle b = new Bundle();
        b.putLong("_id", articleId);
        CommentFragment f = new CommentFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new BufferedMessageDispatcher();
        setOnFirstItemVisibleListener(this);
        setCommentsFlag(true);
        // Saved state wins over the arguments; if neither holds "_id", articleId stays 0.
        if (savedInstanceState != null && savedInstanceState.containsKey("_id"))
            articleId = savedInstanceState.getLong("_id");
        else {
            Bundle args = getArguments();
            if (args != null && args.containsKey("_id"))
                articleId = args.getLong("_id");
        }
        complainIds = new HashSet<Long>();
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // An id of 0 is not saved, so a restore falls back to the arguments.
        if (articleId != 0)
            outState.putLong("_id", articleId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = super.onCreateView(inflater, container, savedInstanceState);
        showFooter(false);
        view.findViewById(R.id.topmenu_rightBtn).setOnClickListener(this);
        m_edit = (EditText) view.findViewById(R.id.comments_text);
        // In normal transcript mode the list follows new rows to the bottom only when it is
        // already showing the bottom.
        pullRefreshList.getRefreshableView().setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        pullRefreshList.getRefreshableView().setAlwaysDrawnWithCacheEnabled(true);

        Flurry.eventComments("Open_List", 0);
        hideFooter();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        doNotLoad = false;
        waitForLoad = false;
        // One answer item is shared by both menus; the full menu lists complain first, then
        // answer.
        final ActionItem answerActionItem = new ActionItem(ID_ANSWER, "Ответить");
        quickActionFull = new QuickAction(getActivity(), 0);
        quickActionFull.addActionItem(new ActionItem(ID_COMPLAIN, "Пожаловаться"));
        quickActionFull.addActionItem(answerActionItem);
        quickActionFull.setOnActionItemClickListener(this);

        quickActionShort = new QuickAction(getActivity(), 0);
        quickActionShort.addActionItem(answerActionItem);
        quickActionShort.setOnActionItemClickListener(this);

        setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                selectedBean = null;
                // The adapter stores the ViewHolder as the row tag; rows without a holder or
                // values show no menu, but the press still counts as handled because true is
                // returned.
                CommentsAdapter.ViewHolder vh = (CommentsAdapter.ViewHolder) view.getTag();
                if (vh != null && vh.values != null) {
                    selectedBean = adapter.getCommentsBean(vh.values);
                    long itemId = selectedBean.getId();
                    if (complainIds.contains(itemId))
                        quickActionShort.show(view);
                    else
                        quickActionFull.show(view);
                }
                return true;
            }
        });

        adapter = new CommentsAdapter(getActivity());
        // The cursor is set up before the adapter is attached, so the list never sees an adapter
        // without a cursor.
        adapter.initCursor();
        setAdapter(adapter);
        setOnItemClickListener(adapter);

        RefreshLoadHelper.COMMENTS.addObserver(FRAGMENT_ID, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.pause();
        handler.setListener(null);
        NetworkReachableChecker.INSTANCE.removeObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.setListener(this);
        handler.flush();

        //Observers
        NetworkReachableChecker.INSTANCE.addObserver(this);
        // Called straight away with the current state, so a load parked in waitForLoad resumes if
        // the network came back while the fragment was paused.
        onNetworkReachableChange(NetworkReachableChecker.INSTANCE.isReachable());
        // Text saved while the user went to log in is sent 500 ms after resume through
        // MSG_SEND_COMMENT.
        if (!TextUtils.isEmpty(sendCommentOnResume))
            handler.sendMessageDelayed(handler.obtainMessage(MSG_SEND_COMMENT), 500);
        else if (updateOnResume) {
            move(true);
            onRefresh();
        }

    }

    /**
     * Re-queries with loads blocked, then, once the list has laid out, jumps to the last row,
     * allows loads again and refreshes.
     */
    public void onCommentsCountLayoutTap() {
        final ListView lv = pullRefreshList.getRefreshableView();

        doNotLoad = true;
        adapter.refreshCursor();
        lv.post(new Runnable() {

            @Override
            public void run() {
                lv.setSelection(adapter.getCount() - 1);
                doNotLoad = false;
                onRefresh();
            }
        });
    }

    @Override
    public void onLastItemVisible() {
    }

    @Override
    public void onRefresh() {
        // Runs only when no other comments refresh holds the helper and the network is reachable;
        // otherwise it just ends the pull animation. doNotLoad is raised after the loader starts,
        // so no older-page load runs until onNewsRefresh clears it.
        if (!RefreshLoadHelper.COMMENTS.isCaptured(FRAGMENT_ID) && NetworkReachableChecker.INSTANCE.isReachable()) {
            doNotLoad = false;
            m_moveBottomAfterUpdate = true;
            new CommentsLoader(articleId, true, 0).execute();
            doNotLoad = true;
        } else
            cancelRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter.close();
    }

    @Override
    public String getPrefix() {
        return "comments";
    }

    private int getSpaceToFill() {
        return 100;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.topmenu_rightBtn:
                sendComment(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onNetworkReachableChange(boolean reachable) {
        // Retries only on becoming reachable after onNewsLoad reported value 2, and only when the
        // top row is on screen.
        if (reachable) {
            if (waitForLoad) {
                waitForLoad = false;
                if (isFirstItemVisible())
                    onFirstItemVisible();
            }
        }
    }

    @SuppressLint("NewApi")
    private void refreshCursorWithPosition(final boolean frorceToEnd) {
        final ListView lv = pullRefreshList.getRefreshableView();
        if (frorceToEnd) {
            doNotLoad = true;
            adapter.refreshCursor();
            doNotLoad = false;
            Flurry.eventComments("Loading", adapter.getCommentCount());
            setButtonUp(false);
        } else {
            final int cnt = adapter.getCommentCount();
            int index = lv.getChildCount() > 1 ? 1 : 0;
            final View v = pullRefreshList.getRefreshableView().getChildAt(index);
            if (v != null) {
                doNotLoad = true;
                adapter.refreshCursor();

                final int cnt1 = adapter.getCommentCount();
                Flurry.eventComments("Loading", cnt1);
                final int dc = cnt1 - cnt + 1;
                Log.d("COMMENTS_LIST", "set:" + dc);
                lv.setSelectionFromTop(dc + 2, 0);
                doNotLoad = false;
                setButtonUp(false);
            }
        }
    }

    /**
     * Finds the on-screen row whose comments_id matches adapter item currIndex, then re-selects
     * the first visible position at offset margin - top. For example, top -40 with margin 10 gives
     * offset 50. Nothing moves if no row matches.
     */
    void normalizePos(int currIndex, int margin) {
        Object vl = adapter.getItem(currIndex);
        if (vl != null) {
            ListView lv = pullRefreshList.getRefreshableView();

            ContentValues v = (ContentValues) vl;
            long comment = v.getAsLong("comments_id");

            int cnt = lv.getChildCount();
            for (int i = cnt - 1; i >= 0; i--) {
                View vv = lv.getChildAt(i);
                CommentsAdapter.ViewHolder vh = (CommentsAdapter.ViewHolder) vv.getTag();
                if (vh != null && vh.values != null) {
                    long id1 = vh.values.getAsLong("comments_id");
                    if (comment == id1) {
                        int top = vv.getTop();
                        int index = lv.getFirstVisiblePosition();
                        lv.setSelectionFromTop(index, 0 - top + margin);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onNewsLoad(boolean start, final int value) {
        showLoad(start);
        if (!start) {
            if (value != -1) {
                if (value == 0) {
                    if (m_scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                        refreshCursorWithPosition(false);
                        waitForLoad = false;
                    } else {
                        doNotLoad = true;
                        m_newDataLoaded = true;
                    }
                } else if (value == 3) {
                    waitForLoad = false;
                    doNotLoad = true;
                } else if (value == 2) {
                    waitForLoad = true;
                } else {
                    doNotLoad = false;
                }
            }
        }
    }

    @Override
    public void onNewsRefresh(boolean start, int value) {
        super.onNewsRefresh(start, value);
        // After a successful refresh, the cursor is re-queried at the end, the comment at index 0
        // goes to ArticleFragment, and an empty result keeps older-page loads disabled.
        if (!start && value == 0) {
            refreshCursorWithPosition(true);
            int cc = adapter.getCommentCount();
            if (cc > 0)
                ArticleFragment.setLastComment(articleId, lastCommentsCount, adapter.getCommentsBeanByIndex(0));
            doNotLoad = cc == 0 ? true : false;
        }
    }

    /**
     * Returns -1 when no count request should be made, 0 for an empty list, and otherwise the
     * first publication date divided by 1000, so 5000 becomes 5.
     */
    private long getTimeForCommentsCount() {
        if (!RefreshLoadHelper.COMMENTS.isCaptured(FRAGMENT_ID) && NetworkReachableChecker.INSTANCE.isReachable() && adapter != null)
            return adapter.getCommentCount() == 0 ? 0 : (adapter.getFirstPubDate() / 1000);
        return -1;
    }

    @Override
    public void onBufferedHandle(Message msg) {
        switch (msg.what) {
            case MSG_SEND_COMMENT:
                // Sends without another login check only if the user is logged in; the saved text
                // is cleared either way.
                if (PrefManager.INSTANCE.isUserLogin())
                    sendComment(false);
                sendCommentOnResume = null;
                break;
            default:
                // For any other message, arg1 carries a new-comment count (Task posts it with what
                // 0); a positive count refreshes only while the last row is visible.
                newCommentsCount = msg.arg1;
                if (newCommentsCount > 0 && isLastItemVisible())
                    onRefresh();
        }
    }

    @Override
    public void onItemClick(QuickAction source, int pos, int actionId) {
        switch (actionId) {
            case ID_COMPLAIN:
                // selectedBean was set by the long-press listener that opened this menu.
                long commentId = selectedBean.getId();
                new ComplainLoader(commentId).execute();
                // Recording the id hides the complain item on later long presses; the toast
                // appears without waiting for the request.
                complainIds.add(commentId);
                Toast.makeText(getActivity(), R.string.toast_ComplainSuccess, Toast.LENGTH_SHORT).show();
                break;
            case ID_ANSWER:
                Flurry.eventComments("Write_Comment", adapter.getCommentCount());
                Intent intent = new Intent(getActivity().getApplicationContext(), WriteComment.class);
                intent.putExtra("parentComment", selectedBean);
                intent.putExtra("articleId", articleId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * With no network, loads are blocked until onFirstItemVisible runs again with a connection.
     * Otherwise, if no refresh holds the helper and loads are allowed, an empty list gets a posted
     * refresh, and a non-empty one loads comments older than the adapter's last publication date.
     */
    @Override
    @SuppressLint("NewApi")
    public void onFirstItemVisible() {
        //Запретили загрузки
        if (!NetworkReachableChecker.INSTANCE.isReachable())
            doNotLoad = true;
        else if (!RefreshLoadHelper.COMMENTS.isCaptured(FRAGMENT_ID) && !doNotLoad) {
            int count = adapter.getCommentCount();
            if (count == 0) {
                ListView lv = pullRefreshList.getRefreshableView();
                lv.post(new Runnable() {

                    @Override
                    public void run() {
                        onRefresh();
                    }
                });
            } else {
                long l = count == 0 ? System.currentTimeMillis() : adapter.getLastPubDate();
                new CommentsLoader(articleId, false, l).execute();
            }
        }
    }

    /**
     * Timer job that asks the server how many comments exist since getTimeForCommentsCount and
     * posts the count as arg1 with what 0; any exception leaves it silent.
     */
    private class Task extends TimerTask {

        public Task() {
        }

        @Override
        public void run() {
            try {
                long fromDate = getTimeForCommentsCount();
                if (fromDate != -1) {
                    StringBuilder requestUrl = new StringBuilder(URLManager.getUrl("http://api.example/news/v1/getCommentsCount"));
                    requestUrl.append("&news_id=").append(articleId);
                    requestUrl.append("&from_date=").append(fromDate);
                    String content = null;
                    content = HttpUtils.getContent(requestUrl.toString(), null);
                    int commentCount = new JSONObject(content).getInt("count");
                    handler.sendMessage(handler.obtainMessage(0, commentCount, 0));
                }
            } catch (Exception e) {
            }
        }
    }

    public void checkButtonUp() {

    }

    /**
     * Needs at least two rows. The target row reads m_buttonMoveEnd before setButtonUp(!end)
     * changes it. Moving with end false also requests older comments when loads are allowed.
     */
    public void move(boolean end) {
        int cnt = adapter.getCount();
        if (cnt >= 2) {
            pullRefreshList.getRefreshableView().setSelectionFromTop(m_buttonMoveEnd ? cnt - 1 : 0, 0);
            checkButtonUp();
            setButtonUp(!end);
            if (!end)
                if (!doNotLoad)
                    onFirstItemVisible();
        }

    }

    /**
     * Stores the flag that decides whether the next move goes to the last row or the first.
     */
    public void setButtonUp(boolean end) {
        m_buttonMoveEnd = end;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        super.onScrollStateChanged(view, scrollState);
        int first = pullRefreshList.getRefreshableView().getFirstVisiblePosition();

        // Because m_scrollState still holds the previous state, deferred rows are applied on the
        // first change that leaves an idle list.
        if (m_scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && m_newDataLoaded) {
            refreshCursorWithPosition(false);
            doNotLoad = false;
            m_newDataLoaded = false;
        }

        // The keyboard is hidden as soon as the user starts dragging the list.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(m_edit.getWindowToken(), 0);
        }

        // The flag is true only while the first row is at position 0.
        setButtonUp(first == 0);
        m_scrollState = scrollState;
    }

    String sendCommentOnResume;
    EditText m_edit;

    /**
     * authCheck is true from the send button; the resume path passes false because
     * onBufferedHandle has already checked the login. Saved text wins over the edit box, and empty
     * text sends nothing.
     */
    void sendComment(boolean authCheck) {

        if (!NetworkReachableChecker.INSTANCE.isReachable())
            Toast.makeText(getActivity(), R.string.mapp_no_server_connection, Toast.LENGTH_LONG).show();
        else {
            if (authCheck && !PrefManager.INSTANCE.isUserLogin()) {
                onSendComment(new ru.pelraro.util.Error(ru.pelraro.util.Error.Type.NEED_AUTH, null));
            } else {
                final String s = TextUtils.isEmpty(sendCommentOnResume) ? m_edit.getText().toString() : sendCommentOnResume;
                if (!TextUtils.isEmpty(s)) {

                    final CustomProgress prog = new CustomProgress(getActivity());
                    prog.getMessageView().setText(getString(R.string.send_comment));
                    prog.show();
                    Flurry.eventComments("Write_Comment", adapter.getCommentCount());

                    St.UniObserver obs = new St.UniObserver() {

                        @Override
                        public int OnObserver(Object param1, Object param2) {
                            prog.dismiss();

                            onSendComment((ru.pelraro.util.Error) param1);
                            return 0;
                        }
                    };

                    new St.SyncAsycOper(obs) {
                        @Override
                        public void makeOper(St.UniObserver obs) {
                            // The Error returned by SharedLoaders.sendComment is stored in
                            // m_param1; the observer reads its first parameter as that Error and
                            // closes the progress dialog.
                            obs.m_param1 = SharedLoaders.sendComment(this, CommentFragment.this.articleId, s, null);
                        }

                    }.execute();
                }
            }
        }

    }

    /**
     * Does nothing once the fragment is detached. On success it clears the box, scrolls to the end
     * and refreshes. NEED_AUTH keeps the text in sendCommentOnResume so onResume resends it after
     * the login page. RESPONSE adds the error code to the message.
     */
    void onSendComment(ru.pelraro.util.Error err) {
        if (getActivity() != null) {
            String text = null;
            switch (err.getType()) {
                case SUCCESS:
                    m_edit.setText("");
                    move(true);
                    doNotLoad = false;
                    onRefresh();
                    break;
                case NEED_AUTH:
                    text = getActivity().getString(R.string.no_auth);
                    try {
                        sendCommentOnResume = m_edit.getText().toString();
                        Intent intent = new Intent(getActivity(), LoginPage.class);
                        startActivity(intent);
                    } catch (Throwable ex) {
                    }
                    break;
                case RESPONSE:
                    text = getActivity().getString(R.string.send_comment_error) + getActivity().getString(R.string.send_comment_responce_error) + err.getCode();
                    break;
                default:
                    text = getActivity().getString(R.string.send_comment_error);
            }

            if (text != null)
                St.toast(getActivity(), text);
        }
    }

    /**
     * Does nothing without a view or a load_refresh view; showing it also sets the loading text
     * and hides the sub-text.
     */
    void showLoad(boolean show) {
        if (getView() != null) {
            View v = getView().findViewById(R.id.load_refresh);
            if (v != null) {
                if (show) {
                    TextView tv = (TextView) v.findViewById(R.id.pull_to_refresh_text);
                    tv.setText(R.string.splashScreen_loading);
                    v.findViewById(R.id.pull_to_refresh_sub_text).setVisibility(View.GONE);
                }
                v.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }
    }
}
