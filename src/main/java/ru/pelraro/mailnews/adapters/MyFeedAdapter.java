/*
 * Shows a news feed read from the local database for a set of rubrics, with an informer header
 * view fixed at list position 0. initCursor(map, limit) must run first: it stores the rubric-name
 * map and prepares a query for those rubric ids, newest pubdate first and capped at the page size;
 * refreshCursor then compiles it into a cursor and caches its row count. Every list position after
 * the header maps to cursor row position - 1. loadNextArticles registers this adapter with
 * RefreshLoadHelper.NEWS and starts a MyFeedLoader. When the load finishes, onNewsLoad re-reads
 * the cursor, unregisters the adapter and updates the article array.
 */
package ru.pelraro.mailnews.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.j256.ormlite.android.AndroidCompiledStatement;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.StatementBuilder;

import java.sql.SQLException;
import java.util.HashMap;

import ru.pelraro.contentapps.engine.beans.NewsBloc;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.interfaces.ArticleArray;
import ru.vellavio.mailnews.loaders.MyFeedLoader;
import ru.vellavio.mailnews.managers.NewsBlocImgLoader;
import ru.vellavio.mailnews.managers.PrefManager;
import ru.vellavio.mailnews.managers.RefreshLoadHelper;
import ru.vellavio.mailnews.utils.ViewFactory;
import ru.pelraro.activity.Article;
import ru.pelraro.ctrl.Informer;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.widgets.BgImgContainer;

public class MyFeedAdapter extends OptimizedBaseAdapter implements RefreshLoadHelper.OnRefreshLoadListener{

    /**
     * Kept in the row view's tag, so the findViewById lookups run once per inflated view; newId
     * records the _id of the row last bound to that view.
     */
    public static class ViewHolder {

        public BgImgContainer img;
        public TextView time;
        public TextView title;
        public TextView source;
        public TextView rubric;
        public TextView delim;
        public long newId;
    }

    /**
     * Width -1 is MATCH_PARENT. The 1-pixel height collapses the informer header when informers
     * are switched off, and shownParams uses WRAP_CONTENT (-2) to show it.
     */
    private static final AbsListView.LayoutParams hidenParams = new AbsListView.LayoutParams(-1,1);
    private static final AbsListView.LayoutParams shownParams = new AbsListView.LayoutParams(-1,-2);
    private Cursor cursor;
    private AndroidCompiledStatement compiledStatement;
    private PreparedQuery<NewsBloc> query;
    /**
     * Number of news rows in the current cursor; it is set to 0 whenever compiling or reading the
     * query throws.
     */
    private int count = 0;
    /**
     * Stays true only while the last finished load returned result code 0; once it is false,
     * loadNextArticles does nothing.
     */
    boolean canLoad = true;
    private HashMap<Long, String> rubricIdsAndName;
    private Informer informer;
    private boolean informersChecked;

    public MyFeedAdapter(Context context) {
        super(context);
        // Only the flag is read here; the header's layout params are applied later, in
        // refreshInformers.
        informersChecked = PrefManager.INSTANCE.isMyFeedInformersChecked();

        informer = new Informer(context);
    }

    @Override
    public void close() {
        super.close();
        try {
            // The catch also covers close() being called before any statement was compiled.
            compiledStatement.close();
        } catch (Exception ex) {
        }
    }

    /**
     * The map's key set filters the query, and the same map later turns each row's rubricid into a
     * display name. If preparing throws, query keeps its previous value.
     */
    public void initCursor(HashMap<Long, String> rubricIdsAndName, long maxNewsCountPerPage) {
        this.rubricIdsAndName = rubricIdsAndName;
        refreshInformers();

        try {
            QueryBuilder<NewsBloc, Long> qb = DatabaseManager.INSTANCE.getNewsBlocDao().queryBuilder();
            qb.where().in("rubricid", rubricIdsAndName.keySet());
            qb.orderBy("pubdate", false).limit(maxNewsCountPerPage);
            query = qb.prepare();
        } catch (Exception e) {
        }

        refreshCursor();
    }

    public void refreshCursor() {
        // Closing the previous statement first leaves only one open compiled statement per
        // adapter.
        if (compiledStatement != null) {
            try {
                compiledStatement.close();
            } catch (Exception ex) {
            }
        }
        try {
            compiledStatement = (AndroidCompiledStatement) query.compile(DatabaseManager.INSTANCE.getDBConnection(), StatementBuilder.StatementType.SELECT);
            cursor = (Cursor) (compiledStatement.getCursor());
            count = cursor.getCount();
        } catch (Exception e) {
                count = 0;
        }
        // The base class clears its row caches and recomputes the start-of-day limit before the
        // list is told to redraw.
        notifyDataSetChanged();
    }

    public void refreshInformers() {
        // Re-reads the preference so a change made elsewhere takes effect on the next call.
        informersChecked = PrefManager.INSTANCE.isMyFeedInformersChecked();
        if(informersChecked){
            informer.setLayoutParams(shownParams);
            informer.reloadData();
        }else
            informer.setLayoutParams(hidenParams);
    }
    @Override
    public int getCount() {
        // One extra position for the header, so an empty feed still shows the informer alone.
        return count + 1;
    }

    public int getNewsCount() {
        return count;
    }

    private int getCursorPosition(int position){
        // Removes the header offset: list position 1 reads cursor row 0.
        return position - 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The header has id 0; news rows use their database _id.
        return getViewType(position) == 17 ? 0 : getRow(cursor, getCursorPosition(position)).getAsLong("_id");
    }

    public long getLastNewsPubDate() {
        // Rows are sorted by pubdate descending, so row count - 1 is the oldest shown item, and
        // its date bounds the next page.
        return getRow(cursor, count - 1).getAsLong("pubdate");
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    // 17: informers header, 3: news bloc
    @Override
    public int getViewType(int position) {
        return position == 0 ? 17 : 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int tp = getViewType(position);
        View res;
        // The same informer instance is returned every time, and convertView is ignored for the
        // header.
        if(tp == 17)
            res = informer;
        else{
            if(convertView == null)
                convertView = ViewFactory.createView( getInflater(), tp);
            ViewHolder holder = (ViewHolder) convertView.getTag();
            // A reused view may carry no holder if it was inflated without one, so the lookups are
            // done and the holder is attached here.
            if(holder == null){
                holder = new ViewHolder();
                holder.rubric = (TextView) convertView.findViewById(R.id.newsbloc_rubric);
                holder.title = (TextView) convertView.findViewById(R.id.newsbloc_title);
                holder.time = (TextView) convertView.findViewById(R.id.newsbloc_time);
                holder.source = (TextView) convertView.findViewById(R.id.newsbloc_source);
                holder.delim = (TextView) convertView.findViewById(R.id.newsbloc_delim);
                holder.img = (BgImgContainer) convertView.findViewById(R.id.newsbloc_img);
                convertView.setTag(holder);
            }

            ContentValues cv = getRow(cursor, getCursorPosition(position));
            // getRow returns null when the row cannot be read even after the cursor is reopened;
            // the view is then returned with whatever it showed before.
            if(cv == null)
                return (convertView);
            holder.title.setText(cv.getAsString("title"));
            holder.source.setText(cv.getAsString("source"));

            String date = getDate(cv);
            holder.time.setText(date);
            // The delimiter view may be missing from the layout. It is hidden when there is no
            // date text to separate.
            if(holder.delim != null){
                if(TextUtils.isEmpty(date))
                    holder.delim.setVisibility(View.GONE);
                else
                    holder.delim.setVisibility(View.VISIBLE);
            }

            Long rubricId = cv.getAsLong("rubricid");
            holder.newId = cv.getAsLong("_id");

            holder.rubric.setVisibility(View.VISIBLE);
            // A rubricid that is not in the map passed to initCursor yields null text.
            holder.rubric.setText(rubricIdsAndName.get(rubricId));

            String imageUrl = cv.getAsString("image");
            NewsBlocImgLoader.displayImageIfNeed(imageUrl, holder.img, 1);
            res = convertView;
        }
        return res;
    }

    @Override
    public void initCursor() {
        refreshCursor();
    }

    @Override
    public ArticleArray.ArticleInfo[] getArticlesIds() {
        return getArticleIdsByCursor(cursor);
    }

    @Override
    public boolean loadNextArticles() {
        boolean res = false;
        if (canLoad) {
            int cnt = getNewsCount();
            // With no rows, paging starts from the current time. Otherwise it starts from the
            // oldest shown pubdate, e.g. a last row at 1000 ms asks for news up to 1000.
            long lastDate = cnt == 0 ? System.currentTimeMillis() : getLastNewsPubDate();
            long firstDate = 0;
            // Registering before execute() makes the adapter a listener before the loader runs, so
            // its completion reaches onNewsLoad.
            RefreshLoadHelper.NEWS.addLiveObserver(-2, this);
            // The rubric set comes from preferences, not from the map given to initCursor.
            new MyFeedLoader(PrefManager.INSTANCE.getMyFeedRubrics().keySet(), cnt == 0, lastDate, firstDate, PrefManager.INSTANCE.getLoadingCount()).execute();
            res = true;
        }
        return res;
    }

    @Override
    public void onNewsLoad(boolean isStart, int resultCode) {
        // Start events are ignored. On finish, code 0 keeps paging enabled and codes 0 and 3
        // reload the cursor. The observer is removed for any code.
        if (!isStart) {
            canLoad = resultCode == 0;
            if (resultCode == 0 || resultCode == 3) {
                refreshCursor();
            }
            RefreshLoadHelper.NEWS.removeLiveObserver(this);
            Article.updateArticleArray();
        }
    }

    @Override
    public void onNewsRefresh(boolean isStart, int resultCode) {
        // NOT USED
    }

    @Override
    public Cursor[] getUsedCursors() {
        Cursor[] res = {cursor};
        return res;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // The informer is one long-lived view, so its layout is rebuilt in place when the
        // configuration changes.
        informer.makeLayout();
    }
}
