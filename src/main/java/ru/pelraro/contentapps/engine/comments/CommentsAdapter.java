/*
 * Supplies comment rows to a RecyclerView from one of two sources. With the first constructor it
 * reads one news item's comments from the local database: createQuery builds an ORMLite query
 * filtered by news_id and ordered by date, and reloadCursor compiles it and hands the Android
 * cursor to the base adapter. With the second constructor it serves a single thread, whose
 * comments arrive as a list through setComments and are copied into an in-memory cursor with the
 * same column names. sortMode is shared by the query order, the header height and getBoundaryDate.
 */
package ru.pelraro.contentapps.engine.comments;

import android.content.ContentValues;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.j256.ormlite.android.AndroidCompiledStatement;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.StatementBuilder;
import com.j256.ormlite.stmt.Where;

import java.io.IOException;

import app.resources.engine.ids.DimenIds;

import ru.pelraro.contentapps.engine.adapters.AbstractListAdapter;
import ru.pelraro.contentapps.engine.beans.CommentsBean;
import ru.pelraro.contentapps.engine.utils.AppUtils;
import ru.pelraro.contentapps.engine.utils.RecyclerViewHolder;
import ru.pelraro.contentapps.engine.widgets.AbstractRowForListView;
import ru.pelraro.mailnews.arch.deprecated.Analytics.AnalyticsListener;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;

public class CommentsAdapter extends AbstractListAdapter.AbstractListAdapterBaseImpl {

    /**
     * Only 0 and 1 are used here. Any value other than 1 orders by date descending, and only 0
     * gives the header its tall height.
     */
    private int sortMode;

    /**
     * Kept so that the next reloadCursor can close the statement behind the current cursor before
     * replacing it.
     */
    private AndroidCompiledStatement compiledStatement;
    private final long newsId;
    private final View.OnClickListener itemClickListener;
    private PreparedQuery<CommentsBean> commentsPreparedQuery;

    public CommentsAdapter(Context context, long newsId, int sortMode, View.OnClickListener itemClickListener) {
        super(context, null);
        this.sortMode = sortMode;
        this.newsId = newsId;
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void bindHeader(RecyclerViewHolder holder) {
        // In mode 0 the header spacer is as tall as the toolbar plus the offset dimension. In any
        // other mode it collapses to 1 pixel.
        if (sortMode == 0) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            params.height = AppUtils.getToolbarHeight(holder.itemView.getContext()) + Math.round(holder.itemView.getContext().getResources().getDimension(DimenIds.comment_offset_item_fault));
            holder.itemView.setLayoutParams(params);
        } else {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            params.height = 1;
            holder.itemView.setLayoutParams(params);
        }
    }

    /**
     * Takes effect only when createQuery, bindHeader or getBoundaryDate next run. It rebuilds
     * neither the query nor the cursor.
     */
    public void setSortMode(int sortMode) {
        this.sortMode = sortMode;
    }

    @Override
    public Class getItemClass() {
        return CommentsBean.class;
    }

    @Override
    public long getPubDate2() {
        // Returns the date of the last cursor row, which is the newest in mode 1 and the oldest
        // otherwise. With no cursor or no rows it falls back to the current time. Moving the
        // cursor also changes its shared position.
        if (getCursor() != null && getCursor().moveToLast()) {
            long result = getCursor().getLong(getCursor().getColumnIndex("date"));
            return result;
        } else {
            return System.currentTimeMillis();
        }
    }

    @Override
    protected void createQuery() {
        try {
            QueryBuilder<CommentsBean, Long> commentsQuery = DatabaseManagerBase.getInstance().getCommentsDao().queryBuilder();
            Where<CommentsBean, Long> whereComments = commentsQuery.where();
            whereComments.eq("news_id", newsId);
            // orderBy's second argument means ascending, so mode 1 sorts oldest first and every
            // other mode sorts newest first.
            commentsQuery = commentsQuery.orderBy("date", sortMode == 1);
            // On failure commentsPreparedQuery keeps its old value (null on the first run), and
            // the exception is only printed.
            commentsPreparedQuery = commentsQuery.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void reloadCursor() {
        // Close errors are ignored so that a new statement is still compiled.
        if (compiledStatement != null) {
            try {
                compiledStatement.close();
            } catch (Exception e) {
            }
        }
        try {
            compiledStatement = (AndroidCompiledStatement) commentsPreparedQuery.compile(DatabaseManagerBase.getInstance().getDBConnection(CommentsBean.class), StatementBuilder.StatementType.SELECT);
            // Any failure here, including having no prepared query, is only printed, and setCursor
            // is then not called.
            setCursor(compiledStatement.getCursor());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    @NonNull
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void bindItem(RecyclerViewHolder holder, int position, AnalyticsListener analyticsListener) {
        // When getRowValues gives null or the item view is not an AbstractRowForListView, the row
        // is left unbound.
        ContentValues values = getRowValues(position);
        if (values != null && (holder.itemView instanceof AbstractRowForListView)) {
            holder.getRowView().setCommentBean(values, newsId, itemClickListener);
        }
    }

    @Override
    protected int getDataViewType(int pos) {
        // Every data row uses the same view type, whatever its position.
        return 25;
    }

    @Override
    protected boolean hasFooter() {
        return true;
    }

    /**
     * Returns the date at one edge of the loaded comments. For newer it reads the last row in mode
     * 1 (ascending) and the first otherwise; for older it reads the opposite end. Example in mode
     * 1 with dates 100, 200, 300: newer gives 300 and older gives 100. An empty cursor gives the
     * current time for newer and 0 for older; no cursor gives 0 for both.
     */
    public long getBoundaryDate(boolean isForNewer) {
        if (getCursor() != null) {
            if (isForNewer) {
                if (sortMode == 1 ? getCursor().moveToLast() : getCursor().moveToFirst()) {
                    long result = getCursor().getLong(getCursor().getColumnIndex("date"));
                    return result;
                }
                return System.currentTimeMillis();
            } else if (sortMode == 1 ? getCursor().moveToFirst() : getCursor().moveToLast()) {
                long result = getCursor().getLong(getCursor().getColumnIndex("date"));
                return result;
            }
        }
        return 0L;
    }

    /** The screen showing a comment thread: its context, and a tap on the error row or footer asks it to load again. */
    public interface CommentsAdapterHost {
        Context getContext();

        void retry();
    }

    private CommentsBean talk;
    private CommentsAdapterHost host;
    private int actionBarSize;
    private CommentsBean selectedComment;

    /**
     * One thread's adapter: the comments come from the thread's request through setComments
     * (oldest first), not from the table; menuClickListener opens a row's menu.
     */
    public CommentsAdapter(CommentsBean talk, CommentsAdapterHost host, View.OnClickListener menuClickListener) {
        // Fixes sortMode at 1, so the thread reads in ascending date order, getBoundaryDate treats
        // the last row as newest, and the header collapses to 1 pixel.
        this(host.getContext(), talk.getNewsId(), 1, menuClickListener);
        this.talk = talk;
        this.host = host;
    }

    public void setActionBarSize(int actionBarSize) {
        this.actionBarSize = actionBarSize;
    }

    public int getActionBarSize() {
        return actionBarSize;
    }

    /** The thread's comments as loaded (error null or SUCCESS when they came); rows follow the list's order. */
    public void setComments(ru.pelraro.mailnews.arch.deprecated.Error error, java.util.List<CommentsBean> comments) {
        setError(error);
        String[] columns = {"_id", "author", "news_id", "comments_id", "date", "text", "ava", "url",
                "parentauthor", "parentid", "answers_cnt"};
        // The column names match those read elsewhere, such as date, so getPubDate2 and
        // getBoundaryDate also work on this cursor.
        android.database.MatrixCursor rows = new android.database.MatrixCursor(columns, comments.size());
        for (CommentsBean c : comments) {
            // The comment id fills both _id and comments_id. The order of values must stay aligned
            // with the columns array.
            rows.addRow(new Object[]{c.getCommentId(), c.getAuthor(), c.getNewsId(), c.getCommentId(), c.getDate(),
                    c.getText(), c.getAvatar(), c.getUrl(), c.getParent_author(), c.getParent_id(), c.getAnswerCnt()});
        }
        // Replaces any previous cursor; an empty list yields an empty cursor with zero rows.
        setCursor(rows);
        notifyDataSetChanged();
    }

    /** The footer (an error after the rows) was tapped: the screen loads the thread again. */
    public void onFooterClick() {
        if (host != null) {
            host.retry();
        }
    }

    /** The comment the thread is shown for (its name block was tapped). */
    public void setSelectedComment(CommentsBean selectedComment) {
        this.selectedComment = selectedComment;
    }

    public CommentsBean getSelectedComment() {
        // Falls back to the thread's root comment until one is selected. With the first
        // constructor both fields stay null unless set.
        return selectedComment != null ? selectedComment : talk;
    }
}
