/*
 * Shows one story as a list: the story's own row first, followed by its news rows, read through
 * two compiled statements merged into one cursor. prepareQueries builds a news query for the story
 * id and a StoryBloc query filtered on _id. reloadCursor compiles both, merges them and caches the
 * merged row count. Position 0 binds the story loaded by id, and other positions bind news rows
 * from the merged cursor. As an update listener, it unregisters itself on a finished update that
 * needs no reload; for flags 0 or 3 it then reloads and calls the callback if set.
 */
package ru.pelraro.contentapps.engine.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.text.TextUtils;

import com.j256.ormlite.android.AndroidCompiledStatement;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.StatementBuilder;
import com.j256.ormlite.stmt.Where;

import java.io.IOException;

import ru.pelraro.contentapps.engine.NewsQueries;
import ru.pelraro.contentapps.engine.beans.NewsBloc;
import ru.pelraro.contentapps.engine.beans.StoryBloc;
import ru.pelraro.contentapps.engine.beans.StoryMain;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.utils.RecyclerViewHolder;
import ru.pelraro.mailnews.arch.deprecated.DataAdapter;
import ru.pelraro.mailnews.arch.deprecated.DisplaySettings;
import ru.pelraro.mailnews.arch.deprecated.ProgressHolder;
import ru.pelraro.mailnews.arch.deprecated.UpdateEvent;
import ru.pelraro.mailnews.arch.deprecated.UpdateEvents;

public class StoryMainPageListAdapterBase extends AbstractListAdapter.AbstractListAdapterBaseImpl implements UpdateEvents.UpdateListener {
    private AndroidCompiledStatement storyStatement;
    private AndroidCompiledStatement newsStatement;
    private PreparedQuery<NewsBloc> newsQuery;
    private PreparedQuery<StoryBloc> storyQuery;
    private long storyId;
    private int rowCount;
    private boolean needsReload;
    private ProgressHolder.Callback callback;


    public StoryMainPageListAdapterBase(final Context context, final long storyId) {
        super(context, -2147483648L);
        this.storyId = storyId;
    }

    @Override
    protected boolean isRefreshable() {
        return true;
    }

    @Override
    protected int getHeaderCount() {
        return 1;
    }

    @Override
    protected void prepareQueries() {
        try {
            // The story id is passed for both rubric arguments. If anything here throws, a query
            // stays null, and reloadCursor then falls back to its empty cursor.
            newsQuery = NewsQueries.prepareNewsQuery(storyId, storyId, 8, false, new NewsBloc());

            final QueryBuilder<StoryBloc, Long> queryBuilder = DatabaseManagerBase.getInstance().getStoryBlocDao().queryBuilder();
            final Where<StoryBloc, Long> where = queryBuilder.where();
            where.eq("_id", storyId);

            storyQuery = queryBuilder.prepare();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void reloadCursor() {
        // Both old statements are closed before recompiling, and a failure to close one does not
        // stop the other from closing.
        if (newsStatement != null) {
            try {
                newsStatement.close();
            } catch (Exception e) {
            }
        }
        if (storyStatement != null) {
            try {
                storyStatement.close();
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
        try {
            storyStatement = (AndroidCompiledStatement) storyQuery.compile(DatabaseManagerBase.getInstance().getDBConnection(StoryMain.class), StatementBuilder.StatementType.SELECT);
            newsStatement = (AndroidCompiledStatement) newsQuery.compile(DatabaseManagerBase.getInstance().getDBConnection(StoryMain.class), StatementBuilder.StatementType.SELECT);
            final Cursor st = newsStatement.getCursor();
            final Cursor st1 = storyStatement.getCursor();
            // the story row comes first, followed by its news rows
            final MergeCursor newCur = new MergeCursor(new Cursor[]{st1, st});

            // The merged count is the story rows plus the news rows. For example, 1 story row and
            // 12 news rows give 13.
            rowCount = newCur.getCount();
            setCursor(newCur);
        } catch (final Exception e) {
            e.printStackTrace();
            rowCount = 0;
            // On failure, an empty one-column cursor is installed rather than null, so the list
            // has a cursor with zero rows.
            setCursor(new MatrixCursor(new String[]{"_id"}));
        }
    }

    @Override
    protected int resolveViewType(final int position) {
        int n = 0;
        // The story is read from the database on every call. Only position 0 can take a story
        // type: 3 when imageA or imageFull is non-empty and images are enabled, and 8 when both
        // are empty or images are off. Every other position, and every position when the story is
        // missing, is item type 2.
        final StoryBloc story = DatabaseManagerBase.getInstance().getStoryBloc(storyId);
        if (story != null) {
            n++;
            final boolean isImage = !(TextUtils.isEmpty(story.getImageA()) && TextUtils.isEmpty(story.getImageFull()));
            return n > 0 && position == 0 ? (isImage && DisplaySettings.getInstance().isImagesEnabled() ? 3 : 8) : 2;
        }
        return 2;
    }

    @Override
    protected void bindRow(final RecyclerViewHolder holder, final int position, DataAdapter.DataRowListener rowListener) {
        final int type = holder.getViewType();
        // Types 3 and 8 are the story row, which binds from the StoryBloc object and not from the
        // cursor row. If the story is missing, the view is left unbound.
        if (type == 3 || type == 8) {
            final StoryBloc story = DatabaseManagerBase.getInstance().getStoryBloc(storyId);
            if (story != null) {
                holder.getRowView().setDataStory(story);
            }
        } else {
            final ContentValues row = getRow(position);
            if (row != null) {
                // News rows here are read by _id, not by a newsid column.
                final long newsid = row.getAsLong("_id");
                holder.getRowView().setDataRow(row);
                holder.getRowView().setNewsId(newsid);
            }
        }
    }

    @Override
    public Class getBeanClass() {
        return NewsBloc.class;
    }

    @Override
    public void onUpdateFinished(final boolean needsReload, final int flags, final UpdateEvent event) {
        if (!needsReload) {
            UpdateEvents.UpdateListener.removeListener(this);

            // Flags 3 also clears needsReload before reloading, while flags 0 reloads without
            // touching it.
            if (flags == 3) {
                this.needsReload = false;
            }

            if (flags == 0
                    || flags == 3) {
                reloadCursor();

                if (callback != null) {
                    callback.onReloaded();
                }
            }
        }
    }

    @Override
    public void onUpdateStarted(final boolean needsReload, final int flags) {
    }
}
