/*
 * Base list adapter that lets subclasses return any integer view-type codes. It maps each code to
 * a compact 0-based index, as BaseAdapter needs, in the order the codes are first seen. getRow
 * copies one cursor row into ContentValues. If that read throws, getRow reopens the subclass's
 * cursors through initCursor and getUsedCursors and tries once more. getArticleIdsByCursor turns a
 * cursor into the ArticleInfo array required by ArticleArray. notifyDataSetChanged also recomputes
 * the start-of-day limit used to choose between full and short dates.
 */
package ru.pelraro.mailnews.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.support.v4.util.LruCache;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import ru.vellavio.mailnews.interfaces.ArticleArray;
import ru.vellavio.mailnews.utils.Utils;

public abstract class OptimizedBaseAdapter extends BaseAdapter implements ArticleArray {

    private static final int ROW_CACHE_SIZE = 30;

    /*
     * ContentValues holder
      */
    private SparseArray<LruCache<Integer, ContentValues>> rowCaches;
    private LayoutInflater inflater;
    /**
     * The list index of an external view-type code is the internal type returned to the ListView.
     */
    private ArrayList<Integer> viewTypeMap = new ArrayList<Integer>();
    /**
     * Start of the current day in milliseconds; it stays 0 until the first notifyDataSetChanged.
     */
    private long fullDateLimit;
    boolean secondTry = false;

    public OptimizedBaseAdapter(Context context){
        inflater = LayoutInflater.from(context);
        rowCaches = new SparseArray<LruCache<Integer, ContentValues>>(2);
    }

    @Override
    public void notifyDataSetChanged() {
        fullDateLimit = Utils.getDayBeginInMillis();
        for(int i = rowCaches.size()-1; i >= 0; i--){
            LruCache<Integer, ContentValues> vs = rowCaches.valueAt(rowCaches.keyAt(i));
            if (vs != null)
                vs.evictAll();
        }
        rowCaches.clear();
        super.notifyDataSetChanged();
    }

    /**
     * Subclasses override this to return their own codes; the default delegates to BaseAdapter.
     */
    public int getViewType(int position){
        return super.getItemViewType(position);
    };

    @Override
    public final int getItemViewType(int position) {
        return getInternalViewType(getViewType(position));
    }

    /**
     * For example, codes 17 then 3 become 0 and 1. This stays within getViewTypeCount only while a
     * subclass returns no more distinct codes than it reports.
     */
    private int getInternalViewType(Integer externalViewType) {
        int exvt = viewTypeMap.indexOf(externalViewType);
        if (exvt < 0) {
            viewTypeMap.add(externalViewType);
            exvt = viewTypeMap.size() - 1;
        }
        return exvt;
    }

    protected LayoutInflater getInflater() {
        return inflater;
    }

    protected long getFullDateLimit(){return fullDateLimit;}

    protected ContentValues getRow(Cursor cursor, final int cursorPosition) {
        return getRow(cursor, cursorPosition, 0);
    }

    /**
     * If the first read throws, getRow finds this cursor's index among getUsedCursors and calls
     * initCursor. It then reads the same position from the cursor now at that index. The result is
     * null when the cursor is not listed, the array is null or too short, or the retry also
     * throws.
     */
    protected ContentValues getRow(Cursor cursor, final int cursorPosition, int cursorNumber) {

        ContentValues res = null;
        try {
            res = new ContentValues(cursor.getColumnCount());
            cursor.moveToPosition(cursorPosition);
            DatabaseUtils.cursorRowToContentValues(cursor, res);
        } catch (Throwable ex){
            try{
                // the cursor may be unusable: reopen the cursors and read the row again
                Cursor[] cs = getUsedCursors();
                if(cs == null)
                    res = null;
                else {
                    int i = -1;
                    // Scanning from the end means the lowest matching index is the one kept.
                    for(int j = cs.length-1; j >= 0; j--) {
                        if (cursor == cs[j]) {
                            i = j;
                        }
                    }
                    if (i < 0)
                        res = null;
                    else {
                        // In the adapters here, initCursor recompiles the query, replaces the
                        // cursor fields and notifies the list, so the array must be fetched again
                        // afterwards.
                        initCursor();
                        cs = getUsedCursors();
                        if (cs == null || cs.length <= i)
                            res = null;
                        else {
                            Cursor c = cs[i];
                            res = new ContentValues(c.getColumnCount());
                            c.moveToPosition(cursorPosition);
                            DatabaseUtils.cursorRowToContentValues(c, res);
                        }
                    }
                }
            } catch (Throwable ex1){
                res = null;
            }
        }
        return res;
    }

    public abstract void initCursor();

    public void close() {
        try {
            for (int i = rowCaches.size()-1; i >= 0; i--) {
                LruCache<Integer, ContentValues> vs = rowCaches.valueAt(rowCaches.keyAt(i));
                if (vs != null)
                    vs.evictAll();
            }
            rowCaches.clear();
            // Clearing the map lets codes be assigned indexes again from 0 after the adapter is
            // reused.
            viewTypeMap.clear();
        }catch(Exception ex){
        }
    }

    public String getDate(ContentValues cv) {
        // getAsLong returns a boxed value, so a row without a pubdate fails at unboxing.
        long dateLong = cv.getAsLong("pubdate");
        return Utils.getDateString(dateLong);
    }

    /**
     * The column names are passed in; a null subtitle or date column name gives a null subtitle or
     * a date of 0. Returns null when the row cannot be read.
     */
    public final ArticleInfo getArticleInfoByCursor(Cursor cursor, int pos, String id, String title, String subtitle, String date){
        ArticleInfo ai = null;
        ContentValues cv = getRow(cursor, pos);
        if (cv != null)
            ai = new ArticleInfo(cv.getAsLong(id), cv.getAsString(title), subtitle == null ? null : cv.getAsString(subtitle), date == null ? 0 : cv.getAsLong(date));
        return ai;
    }

    public final ArticleInfo[] getArticleIdsByCursor(Cursor cursor) {
        ArticleInfo[] ids;
        // Returns null for a missing or closed cursor; otherwise one entry per row, any of which
        // may be null when its row cannot be read.
        if (cursor == null || cursor.isClosed()) {
            ids = null;
        } else {
            int cnt = cursor.getCount();
            ids = new ArticleInfo[cnt];
            for (int i = 0; i < cnt; i++) {
                ids[i] = getArticleInfoByCursor(cursor, i, "_id", "title", "preview", "pubdate");
            }
        }
        return ids;
    }

    @Override
    public ArticleInfo[] getArticlesIds() {
        return null;
    }

    @Override
    public boolean loadNextArticles() {
        return false;
    }

    public abstract Cursor[] getUsedCursors();

}
