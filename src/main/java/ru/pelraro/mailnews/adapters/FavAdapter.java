/*
 * Shows saved favourite news from the local database through a live cursor, newest first.
 * initCursor prepares the ordered query. refreshCursor compiles that query into a statement, opens
 * a cursor and caches its row count, and all other methods read rows from that cursor by position.
 * Both close and refreshCursor release the compiled statement, and each refresh replaces the
 * cursor and notifies the list. The count stays 0 until initCursor has run.
 */
package ru.pelraro.mailnews.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.j256.ormlite.android.AndroidCompiledStatement;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.StatementBuilder;

import java.sql.SQLException;

import ru.pelraro.contentapps.engine.beans.FavBloc;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.interfaces.ArticleArray;
import ru.vellavio.mailnews.managers.NewsBlocImgLoader;
import ru.vellavio.mailnews.utils.ViewFactory;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.widgets.BgImgContainer;

public class FavAdapter extends OptimizedBaseAdapter {
    private PreparedQuery<FavBloc> query;
    private Cursor cursor;
    private AndroidCompiledStatement compiledStatement;
    /**
     * Row count cached from the last cursor; it is 0 before initCursor and after any failed
     * refresh.
     */
    private int count = 0;

    @Override
    public void close() {
        super.close();
        try {
            // Errors are ignored, including the case where no statement has been compiled yet.
            compiledStatement.close();
        } catch (Exception e) {
        }

    }

    public FavAdapter(Context context) {
        super(context);
    }

    @Override
    public void initCursor() {
        try {
            // The false flag sorts by pubdate in descending order. If preparing fails, query stays
            // null, so the refresh below fails and the list shows empty.
            query = DatabaseManager.INSTANCE.getFavBlocDao().queryBuilder().orderBy("pubdate", false).prepare();
        } catch (Exception e) {
        }

        refreshCursor();
    }


    public void refreshCursor() {
        // Closes the previous statement before compiling a new one, so each refresh keeps only one
        // statement open.
        if (compiledStatement != null) {
            try {
                compiledStatement.close();
            } catch (Exception e) {
            }
        }
        try {
            compiledStatement = (AndroidCompiledStatement) query.compile(DatabaseManager.INSTANCE.getDBConnection(), StatementBuilder.StatementType.SELECT);
            cursor = compiledStatement.getCursor();
            count = cursor.getCount();
        } catch (Exception e) {
            // Any failure shows an empty list instead of throwing.
            count = 0;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The item id comes from the newsid column of the row at that cursor position.
        return (getRow(cursor, position)).getAsLong("newsid");
    }

    public int getItemType(int position) {
        return (getRow(cursor, position)).getAsInteger("itemtype");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder h;
        if (convertView == null) {
            // Every favourite row uses view type 3.
            convertView = ViewFactory.createView(getInflater(), 3);
            h = new ViewHolder();
            h.rubric = (TextView) convertView.findViewById(R.id.newsbloc_rubric);
            h.storeDate = (TextView) convertView.findViewById(R.id.newsbloc_storeDate);
            h.time = (TextView) convertView.findViewById(R.id.newsbloc_time);
            h.source = (TextView) convertView.findViewById(R.id.newsbloc_source);
            h.title = (TextView) convertView.findViewById(R.id.newsbloc_title);
            h.img = (BgImgContainer) convertView.findViewById(R.id.newsbloc_img);
            convertView.setTag(h);
        } else {
            h = (ViewHolder) convertView.getTag();
        }
        final ContentValues row = getRow(cursor, position);
        String rubricStr = row.getAsString("rubricname");
        h.rubric.setText(rubricStr);
        // The rubric label is hidden when the row has no rubric name.
        h.rubric.setVisibility(TextUtils.isEmpty(rubricStr) ? View.GONE : View.VISIBLE);
        h.title.setText(row.getAsString("title"));
        h.source.setText(row.getAsString("source"));
        h.time.setText(getDate(row));
        NewsBlocImgLoader.displayImageIfNeed(row.getAsString("image"), h.img, 1);
        return convertView;
    }

    @Override
    public ArticleArray.ArticleInfo[] getArticlesIds() {
        int sz = getCount();
        ArticleArray.ArticleInfo[] ids = new ArticleArray.ArticleInfo[sz];
        ContentValues row;
        for (int i = 0; i < sz; ++i) {
            row = getRow(cursor, i);
            // Favourites carry no preview text here, so null is passed for it.
            ids[i] = new ArticleArray.ArticleInfo(row.getAsLong("newsid"), row.getAsString("title"), null, row.getAsLong("pubdate"));
        }
        return ids;
    }

    @Override
    public Cursor[] getUsedCursors() {
        return new Cursor[]{cursor};
    }

    private static class ViewHolder {

        public TextView rubric, title, time, storeDate, source;
        public BgImgContainer img;
    }
}
