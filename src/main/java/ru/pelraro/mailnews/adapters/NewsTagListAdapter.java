/*
 * Lists the news items that carry one tag, under a header row showing the tag name in upper case.
 * initCursor builds a three-level query on the NewsTag and NewsBloc tables: the "gr" of the tag's
 * newest NewsTag record, the idnews values sharing that gr and tag, and then the news blocs with
 * those ids, newest first. refreshCursor compiles that query into the cursor that getView and the
 * article list read, shifted one position for the header. loadNextArticles starts a NewsTagLoader
 * and listens on RefreshLoadHelper.NEWS_TAG; onNewsLoad re-reads the cursor when it finishes.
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

import ru.pelraro.contentapps.engine.beans.NewsBloc;
import ru.vellavio.mailnews.beans.NewsTag;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.interfaces.ArticleArray;
import ru.vellavio.mailnews.loaders.NewsTagLoader;
import ru.vellavio.mailnews.managers.NewsBlocImgLoader;
import ru.vellavio.mailnews.managers.RefreshLoadHelper;
import ru.vellavio.mailnews.utils.ViewFactory;
import ru.pelraro.activity.Article;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.widgets.BgImgContainer;

public class NewsTagListAdapter extends OptimizedBaseAdapter implements RefreshLoadHelper.OnRefreshLoadListener {

    /**
     * Attached to the row view's tag on inflation and reused afterwards; newId holds the _id of
     * the bound news row.
     */
    public static class ViewHolder {

        public BgImgContainer img;
        public long newId = 0;
        public TextView rubric;
        public TextView time;
        public TextView title;
        public TextView source;
    }

    private Cursor cursor;
    /**
     * Row count of the current cursor, or 0 after a failed compile or read.
     */
    private int cursorCount;
    private AndroidCompiledStatement compiledStatement;
    private PreparedQuery<NewsBloc> query;
    boolean canLoad = true;
    private long tagId;
    private String tagName;

    /**
     * Only stores the tag; no query exists until initCursor runs.
     */
    public NewsTagListAdapter(Context context, long tagId, String tagName) {
        super(context);
        this.tagId = tagId;
        this.tagName = tagName;
    }

    @Override
    public void close() {
        super.close();
        try {
            // The catch also covers close() before any statement was compiled.
            compiledStatement.close();
        } catch (Exception ex) {
        }
    }

    @Override
    public void initCursor() {

        try {
            // Selects the "gr" of this tag's single newest NewsTag record (pubdate descending,
            // limit 1).
            QueryBuilder<NewsTag, Long> subQb = DatabaseManager.INSTANCE.getNewsTagDao().queryBuilder();
            subQb.selectColumns("gr").where().eq("idtag", tagId);
            subQb.orderBy("pubdate", false).limit(1l);
            QueryBuilder<NewsTag, Long> qb = DatabaseManager.INSTANCE.getNewsTagDao().queryBuilder();
            // Collects the idnews values whose record shares that gr and belongs to this tag.
            qb.selectColumns("idnews").where().in("gr", subQb).and().eq("idtag", tagId);
            QueryBuilder<NewsBloc, Long> qbNews = DatabaseManager.INSTANCE.getNewsBlocDao().queryBuilder();
            qbNews.where().in("_id", qb);
            qbNews.orderBy("pubdate", false);
            // If any builder step throws, query keeps its previous value and refreshCursor works
            // from that.
            query = qbNews.prepare();
        } catch (Exception e) {
        }

        refreshCursor();
    }

    public void refreshCursor() {
        // The previous statement is closed before a new one is compiled, so at most one stays
        // open.
        if (compiledStatement != null) {
            try {
                compiledStatement.close();
            } catch (Exception ex) {
            }
        }
        try {
            compiledStatement = (AndroidCompiledStatement) query.compile(DatabaseManager.INSTANCE.getDBConnection(), StatementBuilder.StatementType.SELECT);
            cursor = (Cursor) (compiledStatement.getCursor());
            cursorCount = cursor.getCount();
        } catch (Exception e) {
            cursorCount = 0;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With no rows the header is hidden too; e.g. 5 rows give 6 positions and 0 rows give 0.
        return cursorCount > 0 ? cursorCount + 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    // 0: tag header, 18: tagged news
    @Override
    public int getViewType(int position) {
        return position == 0 ? 0 : 18;
    }

    private int getCursorPosition(int position) {
        return position - 1;
    }

    public long getFirstPubDate() {
        // Row 0 is the newest item because of the pubdate descending order.
        return getRow(cursor, 0).getAsLong("pubdate");
    }

    public long getLastPubDate() {
        // The last row is the oldest and is used as the upper bound when loading the next page.
        return getRow(cursor, cursorCount - 1).getAsLong("pubdate");
    }

    public int getNewsCount() {
        return cursorCount;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Always 0; callers that need the news id use getNewsId instead.
        return 0;
    }

    public long getNewsId(int position) {
        // Position 1 reads cursor row 0, because position 0 is the header.
        return getRow(cursor, getCursorPosition(position)).getAsLong("_id");
    }

    @Override
    public boolean isEnabled(int position) {
        // Makes the tag header unclickable while news rows stay enabled.
        return getViewType(position) != 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int tp = getViewType(position);
        ViewHolder holder;

        // The holder is built only when a view is inflated, and the delimiter is hidden once at
        // that point. The ListView passes back a view of the same type, so the holder fits the
        // layout.
        if (convertView == null) {
            convertView = ViewFactory.createView(getInflater(), tp);

            holder = new ViewHolder();
            holder.rubric = (TextView) convertView.findViewById(R.id.newsbloc_rubric);
            holder.title = (TextView) convertView.findViewById(R.id.newsbloc_title);
            holder.time = (TextView) convertView.findViewById(R.id.newsbloc_time);
            holder.source = (TextView) convertView.findViewById(R.id.newsbloc_source);
            holder.img = (BgImgContainer) convertView.findViewById(R.id.newsbloc_img);
            View delim = convertView.findViewById(R.id.newsbloc_delim);
            if(delim != null){
                delim.setVisibility(View.GONE);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (holder.rubric != null) {
            holder.rubric.setText("TODO");
        }

        if (tp == 0) {
            // The header row has no cursor data; it reuses the title view to show the tag name.
            holder.title.setText(tagName.toUpperCase());
        } else {
            ContentValues cv = getRow(cursor, getCursorPosition(position));

            holder.title.setText(cv.getAsString("title"));
            holder.newId = cv.getAsLong("_id");
            holder.source.setText(cv.getAsString("source"));

            String date = getDate(cv);
            holder.time.setText(date);

            String imageUrl = cv.getAsString("image");
            NewsBlocImgLoader.displayImageIfNeed(imageUrl, holder.img, 1);
        }

        return convertView;
    }

    @Override
    public boolean loadNextArticles() {
        boolean res = false;
        if (canLoad) {
            RefreshLoadHelper.NEWS_TAG.addLiveObserver(0, this);
            long pubDateTo = 0;
            long pubDateFrom = 0;
            // With an empty cursor the request runs up to now; otherwise it runs up to the oldest
            // loaded pubdate. pubDateFrom stays 0.
            if (cursorCount == 0) {
                pubDateTo = System.currentTimeMillis();
            } else {
                pubDateTo = getLastPubDate();
            }
            new NewsTagLoader(tagId, false, pubDateTo, pubDateFrom).execute();
            res = true;
        }
        return res;
    }

    @Override
    public ArticleArray.ArticleInfo[] getArticlesIds() {
        return getArticleIdsByCursor(cursor);
    }

    @Override
    public void onNewsLoad(boolean isStart, int resultCode) {
        if (!isStart) {
            // The cursor is re-read for every result code here, while paging continues only after
            // code 0.
            canLoad = resultCode == 0;
            RefreshLoadHelper.NEWS_TAG.removeLiveObserver(this);
            refreshCursor();
            Article.updateArticleArray();
        }
    }

    @Override
    public void onNewsRefresh(boolean isStart, int resultCode) {
    }

    @Override
    public Cursor[] getUsedCursors() {
        Cursor[] cs = {cursor};
        return cs;
    }
}
