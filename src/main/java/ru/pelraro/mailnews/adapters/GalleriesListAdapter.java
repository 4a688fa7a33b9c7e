/*
 * Lists photo galleries from the local database through a cursor ordered newest first; each row
 * shows a title, a description, a photo count and a cover image. initCursor prepares the query,
 * and refreshCursor compiles it, opens the cursor, caches the row count and notifies the list.
 * close releases the compiled statement. getFirstPubDate and getLastPubDate read the publication
 * dates at the two ends of the current cursor.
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
import com.j256.ormlite.stmt.StatementBuilder;

import java.sql.SQLException;

import ru.pelraro.contentapps.engine.beans.GalleriesBloc;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.managers.NewsBlocImgLoader;
import ru.vellavio.mailnews.managers.PrefManager;
import ru.vellavio.mailnews.utils.ViewFactory;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.widgets.BgImgContainer;

public class GalleriesListAdapter extends OptimizedBaseAdapter {
    private Cursor cursor;
    private PreparedQuery<GalleriesBloc> query;
    private AndroidCompiledStatement compiledStatement;
    /**
     * Cached row count; it is 0 until initCursor succeeds and after any failed refresh.
     */
    private int count = 0;

    @Override
    public void close() {
        super.close();
        try {
            compiledStatement.close();
        } catch (Exception e) {
        }
    }

    public GalleriesListAdapter(Context context) {
        super(context);
    }

    @Override
    public void initCursor() {
        try {
            // Sorted by pubdate in descending order. If preparing fails, query stays null and the
            // refresh below falls back to an empty list.
            query = DatabaseManager.INSTANCE.getGalleriesBlocDao().queryBuilder().orderBy("pubdate", false).prepare();
        } catch (Exception e) {
        }
        refreshCursor();
    }

    public void refreshCursor() {
        // Closes the old statement so that only the newest one stays open.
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
            // Any failure empties the list instead of throwing.
            count = 0;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return getRow(cursor, position).getAsLong("newsid");
    }

    public long getFirstPubDate() {
        // Because of the descending order, this is the newest gallery's date; the cursor needs at
        // least one row.
        return getRow(cursor, 0).getAsLong("pubdate");
    }

    public long getLastPubDate() {
        // Date of the oldest gallery in the list: with 10 rows it reads row 9, and an empty cursor
        // gives position -1.
        return getRow(cursor, getCount() - 1).getAsLong("pubdate");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder h;
        if (convertView == null) {
            convertView = ViewFactory.createView(getInflater(), 7);
            h = new ViewHolder();
            h.title = (TextView) convertView.findViewById(R.id.newsbloc_title);
            h.descr = (TextView) convertView.findViewById(R.id.newsbloc_preview);
            h.photoCount = (TextView) convertView.findViewById(R.id.photoCount);
            h.img = (BgImgContainer) convertView.findViewById(R.id.newsbloc_img);
            convertView.setTag(h);
        } else {
            h = (ViewHolder) convertView.getTag();
        }
        final ContentValues row = getRow(cursor, position);
        // When the row is null, the recycled view keeps its previous contents.
        if (row != null) {
            h.title.setText(row.getAsString("title"));
            h.descr.setText(row.getAsString("preview"));
            h.photoCount.setText(String.valueOf(row.getAsInteger("photocount")));
            String imgUrl = row.getAsString("image");
            NewsBlocImgLoader.displayImageIfNeed(imgUrl, h.img, 2);
            // The photo count is shown only when images are enabled in preferences.
            h.photoCount.setVisibility(PrefManager.INSTANCE.imagesEnabled ? View.VISIBLE : View.GONE);
        }
        return convertView;
    }

    @Override
    public Cursor[] getUsedCursors() {
        return new Cursor[]{cursor};
    }

    private static class ViewHolder {

        public TextView title, descr, photoCount;
        public BgImgContainer img;
    }
}
