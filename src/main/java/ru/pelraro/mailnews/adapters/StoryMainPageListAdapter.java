/*
 * Shows the news of one story. A row with the story's own bloc appears on top once it has loaded.
 * Then come a "latest news" header, the newest item with its preview, an "all news" header and the
 * remaining items. The news come from a database cursor over a nested query, while a background
 * task fetches the story bloc. Either arriving triggers notifyDataSetChanged, and once the bloc is
 * present every other position in getCount, getViewType and getCursorPosition shifts by one.
 * loadNextArticles asks StoryMainLoader for more items, and onNewsLoad re-queries when that load
 * ends.
 */
package ru.pelraro.mailnews.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.j256.ormlite.android.AndroidCompiledStatement;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.StatementBuilder;

import java.sql.SQLException;

import ru.pelraro.contentapps.engine.beans.NewsBloc;
import ru.pelraro.contentapps.engine.beans.StoryBloc;
import ru.pelraro.contentapps.engine.beans.StoryMain;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.interfaces.ArticleArray;
import ru.vellavio.mailnews.loaders.StoryMainLoader;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;
import ru.vellavio.mailnews.managers.NewsBlocImgLoader;
import ru.vellavio.mailnews.managers.RefreshLoadHelper;
import ru.vellavio.mailnews.utils.ViewFactory;
import ru.pelraro.activity.Article;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.widgets.BgImgContainer;

public class StoryMainPageListAdapter extends OptimizedBaseAdapter implements RefreshLoadHelper.OnRefreshLoadListener {

    private Cursor cursor;
    private int cursorCount;
    /**
     * Null until FirstElementLoader delivers it; once set, it adds a top row and shifts every
     * other row down by one.
     */
    private StoryBloc firstElement;
    private PreparedQuery<NewsBloc> query;
    private AndroidCompiledStatement compiledStatement;

    private long storyId;
    /**
     * Set to false once a load ends with any result other than 0, which makes later
     * loadNextArticles calls return false.
     */
    boolean canLoad = true;

    public StoryMainPageListAdapter(Context c, long storyId) {
        super(c);
        this.storyId = storyId;
    }

    @Override
    public void close() {
        super.close();
        try {
            compiledStatement.close();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void initCursor() {
        try {
            QueryBuilder<StoryMain, Long> subStoryQueryBuilder = DatabaseManager.INSTANCE.getStoryMainDao().queryBuilder();
            // Inner query: the gr value of this story's most recent StoryMain row.
            subStoryQueryBuilder.selectColumns("gr").where().eq("idstory", storyId);
            subStoryQueryBuilder.orderBy("pubdate", false).limit(1L);
            QueryBuilder<StoryMain, Long> storyQueryBuilder = DatabaseManager.INSTANCE.getStoryMainDao().queryBuilder();
            // Middle query: the news ids in that same gr for this story, so only the latest group
            // is listed.
            storyQueryBuilder.selectColumns("idnews").where().in("gr", subStoryQueryBuilder).and().eq("idstory", storyId);
            QueryBuilder<NewsBloc, Long> queryBuilder = DatabaseManager.INSTANCE.getNewsBlocDao().queryBuilder();
            // Outer query: the NewsBloc rows with those ids, newest first.
            queryBuilder.where().in("_id", storyQueryBuilder);
            queryBuilder.orderBy("pubdate", false);
            query = queryBuilder.prepare();
        } catch (Exception ignored) {
        }
        refreshCursor();
    }

    public void refreshCursor() {
        if (compiledStatement != null) {
            try {
                compiledStatement.close();
            } catch (Exception ignored) {
            }
        }

        try {
            compiledStatement = (AndroidCompiledStatement) query.compile(DatabaseManager.INSTANCE.getDBConnection(), StatementBuilder.StatementType.SELECT);
            cursor = compiledStatement.getCursor();
            cursorCount = cursor.getCount();
        } catch (Exception e) {
            cursorCount = 0;
        }

        // The bloc is requested only while it is still absent. A failed or empty lookup leaves it
        // null, so the next refresh tries again.
        if (firstElement == null) {
            new FirstElementLoader(storyId).execute();
        }

        notifyDataSetChanged();
    }

    private static final int DELIM_LAST = 0, DELIM_ALL = 1;

    @Override
    public int getCount() {
        // One row for the first header, one for the bloc once loaded, and an "all news" header
        // only when there is more than one item. Example: bloc loaded and 3 news give 1 + 1 + 1 +
        // 3 = 6 rows; no bloc and 1 news give 2 rows.
        int i = 1;
        if (firstElement != null) i++;
        if (cursorCount > 1) i++;
        return i + cursorCount;
    }

    @Override
    public int getViewTypeCount() {
        return 5;
    }

    @Override
    public int getViewType(int position) {
        // When the bloc occupies row 0, later positions are shifted down by one so the mapping
        // below is the same either way.
        int delta = 0;
        if (firstElement != null) {
            if (position == 0)
                return 10;
            delta = 1;
        }
        position -= delta;
        // With no news and no network, the first header is replaced by an offline placeholder
        // (type 21).
        if (position == 0)
            if (cursorCount == 0 && !NetworkReachableChecker.INSTANCE.isReachable())
                return 21;
        // After the shift, positions 0 and 2 are headers, position 1 is the featured item and
        // everything after is a plain news row.
        if (position == 0 || position == 2)
            return 0;
        if (position == 1)
            return 1;
        return 3;
    }

    private int getDelimType(int position) {
        if (firstElement != null) position -= 1;
        // The header at shifted position 0 is "latest"; the only other header, at shifted position
        // 2, is "all".
        return position == 0 ? DELIM_LAST : DELIM_ALL;
    }

    private int getCursorPosition(int position) {
        if (firstElement != null) position -= 1;
        // Shifted position 1 is cursor row 0; later rows skip both headers. Example: shifted 3
        // maps to cursor row 1 and shifted 4 to row 2.
        return position == 1 ? 0 : position - 2;
    }

    public long getFirstPubDate() {
        return getRow(cursor, 0).getAsLong("pubdate");
    }

    public long getLastPubDate() {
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
        return 0;
    }

    public long getNewsId(int position) {
        // The list position is mapped through getCursorPosition, so this is meaningful only for
        // news rows.
        return getRow(cursor, getCursorPosition(position)).getAsLong("_id");
    }

    @Override
    public boolean isEnabled(int position) {
        // Headers are not clickable; the bloc row, the offline placeholder and the news rows are.
        return (getViewType(position) != 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getViewType(position);
        if (convertView == null) {
            convertView = ViewFactory.createView(getInflater(), viewType);
        }

        ViewHolder holder;
        // The holder is built only for a fresh view. The layout's delimiter, if it has one, is
        // hidden at that moment and stays hidden on reuse.
        if (convertView.getTag() == null) {
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.newsbloc_title);
            holder.preview = (TextView) convertView.findViewById(R.id.newsbloc_preview);
            holder.time = (TextView) convertView.findViewById(R.id.newsbloc_time);
            holder.source = (TextView) convertView.findViewById(R.id.newsbloc_source);
            holder.img = (BgImgContainer) convertView.findViewById(R.id.newsbloc_img);
            View delim = convertView.findViewById(R.id.newsbloc_delim);
            if (delim != null) {
                delim.setVisibility(View.GONE);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (viewType == 0) {
            if (getDelimType(position) == DELIM_LAST)
                holder.setTitle("ПОСЛЕДНИЕ НОВОСТИ ТЕМЫ");
            else
                holder.setTitle("ВСЕ НОВОСТИ ТЕМЫ");
        } else if (viewType == 21) {
            // offline placeholder needs no binding
        } else if (viewType == 10) {
            holder.setTitle(firstElement.getTitle());
            holder.setPreview(firstElement.getDescription());
            long pubdate = firstElement.getPubDate();
            if (pubdate < getFullDateLimit()) {
                holder.setTime(firstElement.getDateFull());
            } else {
                holder.setTime(firstElement.getDateShort());
            }
            holder.time.setVisibility(View.GONE);
            // -2 marks this row as the story bloc, unlike news rows, whose newsId comes from the
            // cursor's _id.
            holder.newsId = -2L;
            NewsBlocImgLoader.displayImageIfNeed(firstElement.getImage(), holder.img, 2);
        } else {
            ContentValues res = getRow(cursor, getCursorPosition(position));

            holder.setTitle(res.getAsString("title"));
            holder.setSource(res.getAsString("source"));
            holder.newsId = res.getAsLong("_id");
            // The featured row (type 1) also shows its preview and passes 2 instead of 1 to the
            // image loader.
            int sz = 1;
            if (viewType == 1) {
                holder.setPreview(res.getAsString("preview"));
                sz = 2;
            }
            holder.setTime(getDate(res));
            String imgUrl = res.getAsString("image");
            NewsBlocImgLoader.displayImageIfNeed(imgUrl, holder.img, sz);
        }
        return convertView;
    }

    /**
     * Every setter skips views the layout lacks, because one holder class serves headers, the bloc
     * row and news rows built from different layouts.
     */
    public static class ViewHolder {
        public TextView title;
        public TextView preview;
        public TextView time;
        public TextView source;
        public long newsId;
        public BgImgContainer img;

        public void setTitle(String text) {
            if (title != null)
                title.setText(text);
        }

        public void setPreview(String text) {
            if (preview != null) {
                // A null or empty preview hides the view. It is made visible again when text is
                // present, since views are recycled.
                if (text == null || "".equals(text)) {
                    preview.setVisibility(View.GONE);
                } else {
                    preview.setVisibility(View.VISIBLE);
                    preview.setText(text);
                }
            }
        }

        public void setTime(String text) {
            if (time != null)
                time.setText(text);
        }

        public void setSource(String text) {
            if (source != null)
                source.setText(text);
        }
    }


    @Override
    public boolean loadNextArticles() {
        if (!canLoad)
            return false;

        // The adapter registers for this story's load callbacks before starting the loader, so the
        // end of the load reaches onNewsLoad.
        RefreshLoadHelper.STORY_MAIN.addLiveObserver(storyId, this);
        // The newest loaded pubdate, or 0 when nothing is loaded yet.
        long curTime = cursorCount == 0 ? 0 : getFirstPubDate();
        new StoryMainLoader(storyId, false, System.currentTimeMillis(), curTime).execute();
        return true;
    }

    @Override
    public void onNewsRefresh(boolean startRefresh, int result) {
    }

    @Override
    public void onNewsLoad(boolean startLoad, int result) {
        // Only the end of a load is handled: record whether more can be loaded, stop observing,
        // and on result 0 or 3 re-query and refresh the article array.
        if (!startLoad) {
            canLoad = (result == 0);
            RefreshLoadHelper.STORY_MAIN.removeLiveObserver(this);
            if (result == 0 || result == 3) {
                refreshCursor();
                Article.updateArticleArray();
            }
        }
    }

    @Override
    public ArticleArray.ArticleInfo[] getArticlesIds() {
        // Article ids come from the same cursor the list shows.
        return getArticleIdsByCursor(cursor);
    }

    @Override
    public Cursor[] getUsedCursors() {
        return new Cursor[]{cursor};
    }

    /**
     * Reads the story's bloc by id off the main thread. onPostExecute runs on the main thread, so
     * the field is set and the list notified there.
     */
    private class FirstElementLoader extends AsyncTask<Void, Void, StoryBloc> {

        private long storyId;

        public FirstElementLoader(long storyId) {
            this.storyId = storyId;
        }

        @Override
        protected StoryBloc doInBackground(Void... params) {
            StoryBloc firstElement = null;
            try {
                firstElement = DatabaseManager.INSTANCE.getStoryBlocDao().queryForId(storyId);
            } catch (Exception ignored) {
            }
            return firstElement;
        }

        @Override
        protected void onPostExecute(StoryBloc result) {
            // A null result leaves the top row absent until a later refreshCursor starts another
            // lookup.
            firstElement = result;
            StoryMainPageListAdapter.this.notifyDataSetChanged();
        }
    }
}
