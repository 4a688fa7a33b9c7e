/*
 * Lists story blocs from the local database, newest publication date first, reading each row
 * straight from a database cursor. initCursor prepares the query once and then calls
 * refreshCursor. refreshCursor compiles that query again, swaps in a fresh cursor and caches its
 * row count. close releases the compiled statement. Rows are bound through a ViewHolder kept in
 * each view's tag.
 */
package ru.pelraro.mailnews.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.j256.ormlite.android.AndroidCompiledStatement;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.StatementBuilder;

import java.sql.SQLException;

import ru.pelraro.contentapps.engine.beans.StoryBloc;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.managers.NewsBlocImgLoader;
import ru.vellavio.mailnews.utils.ViewFactory;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.widgets.BgImgContainer;

public class StoryBlocListAdapter extends OptimizedBaseAdapter {

    private Cursor cursor;
    /**
     * Row count cached at each refresh so getCount does not query the cursor.
     */
    private int count = 0;
    private PreparedQuery<StoryBloc> query;
    /**
     * Statement that owns the current cursor; it is closed before a new one replaces it, and again
     * in close.
     */
    private AndroidCompiledStatement compiledStatement;

    public StoryBlocListAdapter(Context c) {
        super(c);
    }

    @Override
    public void close() {
        super.close();
        try {
            // If no statement was ever compiled, the resulting NullPointerException is caught
            // here.
            compiledStatement.close();
        } catch (Exception ignored) {
        }
    }


    @Override
    public void initCursor() {
        try {
            QueryBuilder<StoryBloc, Long> querybuilder = DatabaseManager.INSTANCE.getStoryBlocDao().queryBuilder();

            querybuilder.orderBy("pubdate", false);
            // If preparing fails, query stays null; refreshCursor then fails inside its try block
            // and reports zero rows.
            query = querybuilder.prepare();
        } catch (Exception ignored) {
        }
        refreshCursor();
    }

    public void refreshCursor() {
        // The previous statement is closed first so its cursor is not left open when the new one
        // takes its place.
        if (compiledStatement != null) {
            try {
                compiledStatement.close();
            } catch (Exception ignored) {
            }
        }

        try{
            compiledStatement = (AndroidCompiledStatement) query.compile(DatabaseManager.INSTANCE.getDBConnection(),
                    StatementBuilder.StatementType.SELECT);
            cursor = compiledStatement.getCursor();
            count = cursor.getCount();
        } catch (Exception e){
            // Any failure, including a null query, shows an empty list instead of crashing.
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
        return getRow(cursor, position).getAsLong("_id");
    }

    public long getFirstPubDate() {
        // Row 0 holds the newest date because of the descending order; getLastPubDate reads the
        // oldest.
        return getRow(cursor, 0).getAsLong("pubdate");
    }

    public long getLastPubDate() {
        return getRow(cursor, getCount() - 1).getAsLong("pubdate");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The photo counter is hidden once when the view is created, since no row here fills
            // it.
            convertView = ViewFactory.createView(getInflater(), 7);
            convertView.findViewById(R.id.photoCount).setVisibility(View.GONE);
        }

        ViewHolder holder;
        // The holder is built only for a fresh view and reused from the tag afterwards, so
        // findViewById runs once per view.
        if (convertView.getTag() == null) {
            holder = new ViewHolder();
            holder.time = (TextView) convertView.findViewById(R.id.newsbloc_time);
            holder.title = (TextView) convertView.findViewById(R.id.newsbloc_title);
            holder.descr = (TextView) convertView.findViewById(R.id.newsbloc_preview);
            holder.img = (BgImgContainer) convertView.findViewById(R.id.newsbloc_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ContentValues res = getRow(cursor, position);

        holder.title.setText(res.getAsString("title"));
        holder.descr.setText(res.getAsString("description"));
        long pubdate = res.getAsLong("pubdate");
        // Items older than getFullDateLimit get the full date and newer ones the short form. The
        // time view is then hidden regardless.
        if(pubdate < getFullDateLimit()) {
            holder.time.setText(res.getAsString("datefull"));
        } else {
            holder.time.setText(res.getAsString("dateshort"));
        }
        holder.time.setVisibility(View.GONE);

        String imgUrl = res.getAsString("image");

        NewsBlocImgLoader.displayImageIfNeed(imgUrl, holder.img, 2);
        return convertView;

    }

    private static class ViewHolder {
        public TextView time;
        public TextView title;
        public TextView descr;
        public BgImgContainer img;
    }

    @Override
    public Cursor[] getUsedCursors() {
        return new Cursor[]{cursor};
    }

}
