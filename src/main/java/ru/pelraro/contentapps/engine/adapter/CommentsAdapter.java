package ru.pelraro.contentapps.engine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.contentapps.engine.R;
import ru.pelraro.contentapps.engine.beans.CommentsBean;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.utils.UtilsBase;

/**
 * The comments of one article as the comment screen lists them, read from the comments table
 * (the loaders store each page there): in sort order 0 oldest first (new pages come in at the
 * top, the list sits at its end), in order 1 newest first (pages are added at the end).
 */
public class CommentsAdapter extends BaseAdapter {

    private final Context context;
    private final long articleId;
    private final List<CommentsBean> rows = new ArrayList<CommentsBean>();
    private int sortOrder;

    public CommentsAdapter(Context context, long articleId) {
        this.context = context;
        this.articleId = articleId;
    }

    /** Reads the article's stored comments in the current sort order; the list shows them. */
    public void prepareQuery() {
        sortOrder = SettingsManager.getInstance().getCommentsSortOrder();
        rows.clear();
        try {
            rows.addAll(DatabaseManagerBase.getInstance().getCommentsDao().queryBuilder()
                    .orderBy("date", sortOrder == 0)
                    .where().eq("news_id", articleId)
                    .query());
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    /** Reads the rows again (a page came in or the order changed) and redraws the list. */
    public void onReset() {
        prepareQuery();
    }

    /** Drops the rows read (the screen's views are gone). */
    public void clearCaches() {
        rows.clear();
    }

    public int getRowTotal() {
        return rows.size();
    }

    /** The date the next page loads from: the oldest comment listed (first row in order 0, last in order 1). */
    public long getDateAt(int sortOrder) {
        if (rows.isEmpty()) {
            return 0L;
        }
        return (sortOrder == 0 ? rows.get(0) : rows.get(rows.size() - 1)).getDate();
    }

    /** The newest comment listed (shown on the article screen as its last comment); null when none. */
    public CommentsBean getFirstComment() {
        if (rows.isEmpty()) {
            return null;
        }
        return sortOrder == 0 ? rows.get(rows.size() - 1) : rows.get(0);
    }

    public CommentsBean getCommentAt(int index) {
        return index >= 0 && index < rows.size() ? rows.get(index) : null;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return getCommentAt(position);
    }

    @Override
    public long getItemId(int position) {
        CommentsBean bean = getCommentAt(position);
        return bean != null ? bean.getCommentId() : -1L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.comments_row, parent, false);
        CommentsBean bean = rows.get(position);
        setText(view, R.id.comments_name, bean.getAuthor());
        setText(view, R.id.comments_time, UtilsBase.formatDate(bean.getDate()));
        setText(view, R.id.comments_text, bean.getText());
        TextView answer = (TextView) view.findViewById(R.id.comments_answer);
        if (answer != null) {
            boolean isAnswer = bean.getParent_author() != null && bean.getParent_author().length() > 0;
            answer.setVisibility(isAnswer ? View.VISIBLE : View.GONE);
            answer.setText(bean.getParent_author());
        }
        return view;
    }

    private static void setText(View row, int id, CharSequence text) {
        TextView view = (TextView) row.findViewById(id);
        if (view != null) {
            view.setText(text);
        }
    }
}
