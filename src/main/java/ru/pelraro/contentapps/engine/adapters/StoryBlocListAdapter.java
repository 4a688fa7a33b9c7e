/*
 * Lists story block rows from the StoryBlocksRowNews table, ordered by priority, then header, then
 * publication date, all descending. Rows whose header column is 1 render as headers (type 5)
 * carrying the story id and an emergency flag. All other rows render as items (type 2) carrying
 * the news id and the row data. prepareQueries must build rowQuery before reloadCursor compiles
 * it.
 */
package ru.pelraro.contentapps.engine.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.j256.ormlite.android.AndroidCompiledStatement;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.StatementBuilder;

import java.io.IOException;

import ru.pelraro.contentapps.engine.AppResources;
import ru.pelraro.contentapps.engine.beans.StoryBloc;
import ru.pelraro.contentapps.engine.beans.StoryBlocksRowNews;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.utils.RecyclerViewHolder;
import ru.pelraro.mailnews.arch.deprecated.DataAdapter;

public class StoryBlocListAdapter extends AbstractListAdapter.AbstractListAdapterBaseImpl {
    private PreparedQuery<StoryBlocksRowNews> rowQuery;
    private AndroidCompiledStatement statement;
    private int rowCount;

    @Override
    protected boolean isRefreshable() {
        return true;
    }

    @Override
    protected void prepareQueries() {
        try {
            final QueryBuilder<StoryBlocksRowNews, Long> queryBuilder = DatabaseManagerBase.getInstance().getStoryBlockRowNewsDao().queryBuilder();

            // Passing false means descending order. Higher priority comes first; within equal
            // priority, header rows (1) come before items (0), and then newer pubdate values come
            // first.
            queryBuilder.orderBy("priority", false).orderBy("header", false).orderBy("pubdate", false);

            rowQuery = queryBuilder.prepare();
        } catch (final Exception e) {
        }
    }

    @Override
    protected void reloadCursor() {
        // The previous statement is kept until a new cursor is installed. On success, setCursor
        // switches to the new cursor before the old statement is closed below.
        final AndroidCompiledStatement previous = statement;
        try {
            final AndroidCompiledStatement compiled = (AndroidCompiledStatement) rowQuery.compile(DatabaseManagerBase.getInstance().getDBConnection(StoryBloc.class), StatementBuilder.StatementType.SELECT);
            final Cursor cursor = compiled.getCursor();
            rowCount = cursor.getCount();
            setCursor(cursor);
            statement = compiled;
        } catch (final Exception e) {
            rowCount = 0;
        }
        // After a failed compile, statement still points at the previous one, so the identity
        // check keeps the cursor still in use from being closed.
        if (previous != null && previous != statement) {
            try {
                previous.close();
            } catch (final Exception e) {
            }
        }

    }

    @Override
    protected int resolveViewType(final int position) {
        return getRow(position).getAsInteger("header") == 1 ? 5 : 2;
    }

    @Override
    protected void bindRow(final RecyclerViewHolder holder, final int position, DataAdapter.DataRowListener rowListener) {
        final ContentValues row = getRow(position);

        if (holder.getViewType() == 5) {
            // is_emergency may be absent, so it is null-checked, and only a value of exactly 1
            // sets the flag. The else branch clears the flag so a reused header view does not keep
            // an earlier value.
            final Integer emergency = row.getAsInteger("is_emergency");
            if (emergency != null && emergency == 1) {
                holder.getRowView().setEmergency(true);
            } else {
                holder.getRowView().setEmergency(false);
            }
            holder.getRowView().setTitle(row.getAsString("title"), true);

            // Headers store story_id under the rubric id key, on both the row view and its more
            // button.
            holder.itemView.setTag(AppResources.Keys.key_tag_rubric_id, row.getAsLong("story_id"));
            holder.getRowView().getMoreBtn().setTag(AppResources.Keys.key_tag_rubric_id, row.getAsLong("story_id"));

        } else {
            holder.getRowView().setNewsId(row.getAsLong("newsid"));
            holder.getRowView().setParam(row);
            holder.getRowView().setDataRow(row);
        }
    }

    @Override
    public Class getBeanClass() {
        return StoryBlocksRowNews.class;
    }

    public StoryBlocListAdapter(Context context) {
        super(context, 0L);
    }

    /**
     * Passes a null context and the same 0L value as the public constructor to the base class.
     */
    protected StoryBlocListAdapter() {
        super(null, 0L);
    }

}
