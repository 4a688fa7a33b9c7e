/*
 * Feeds a recycler list of video news rows from a database cursor and mixes in rubric header rows.
 * getDataViewType picks each row's layout from its "isdelim" flag and, in compact mode, from the
 * row before it. bindViewHolder then fills either a header or a video row. createQuery builds the
 * query from the section and rubric ids, and reloadCursor compiles it into a new statement whose
 * cursor backs the list, so createQuery must run first. The position field is shared between
 * binds: a header resets it and each video row takes the next number.
 */
package ru.pelraro.contentapps.engine.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.j256.ormlite.android.AndroidCompiledStatement;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.StatementBuilder;

import app.shared.content.common.QueryFactory;
import app.engine.common.core.ViewIds;

import java.io.IOException;

import ru.pelraro.contentapps.engine.activity.MainBlocksActivity;
import ru.pelraro.contentapps.engine.beans.VideoBean;
import ru.pelraro.contentapps.engine.utils.RecyclerViewHolder;
import ru.pelraro.mailnews.arch.deprecated.Analytics;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.mailnews.arch.models.ArticleType;

public class VideoListAdapter extends AbstractListAdapter.AbstractListAdapterBaseImpl {

    /**
     * Number given to video rows since the last header was bound: a header sets it to 0 and each
     * video row increments it before tagging, so the first row under a header gets 1.
     */
    private int position;
    private long sectionId;
    private long rubricId;

    public VideoListAdapter(long rubricId, long sectionId, Context context, io.reactivex.disposables.CompositeDisposable disposable) {
        super(context, disposable);
        this.sectionId = sectionId;
        this.rubricId = rubricId;
    }

    /**
     * True when both ids match; the query factory receives it as a flag.
     */
    private boolean isSameSection() {
        return sectionId == rubricId;
    }

    @Override
    protected void bindViewHolder(RecyclerViewHolder holder, int position, Analytics.AnalyticsListener analyticsListener) {
        ContentValues contentValues = getRowValues(position);

        // Type 5 is what getDataViewType returns for rows whose isdelim is 1, so this branch binds
        // a rubric header and returns before any video column is read.
        if (holder.getViewType() == 5) {
            this.position = 0;

            final String rubricName = contentValues.getAsString("rubric_title");
            holder.getRowView().setTitle(rubricName, true);
            // The rubric id goes on both the row and its more button, so a click on either can
            // read it from the tag.
            holder.itemView.setTag(ViewIds.key_tag_rubric_id, contentValues.getAsLong("rubric_id"));
            holder.getRowView().getMoreBtn().setTag(ViewIds.key_tag_rubric_id, contentValues.getAsLong("rubric_id"));
            return;
        }

        // category and newsid are read only for video rows; header rows return above.
        final int category = contentValues.getAsInteger("category");
        final long newsId = contentValues.getAsLong("newsid");

        holder.getRowView().setAnalyticsListener(analyticsListener);
        holder.getRowView().setParam(contentValues);
        holder.getRowView().setVideoRow(contentValues);
        holder.getRowView().setNewsId(newsId);
        // The state for this news id is observed, and the callback applies it to this same row
        // view.
        observeNewsState(newsId, ArticleType.VIDEO.getType(), b -> holder.getRowView().applyState(b));
        holder.getRowView().setTag(MainBlocksActivity.TAG_SECTION_KEY, category);
        // Pre-increment: after a header resets position to 0, the rows below it are tagged 1, 2, 3
        // in the order they are bound.
        holder.getRowView().setTag(MainBlocksActivity.TAG_NUMBER_KEY, ++position);
    }

    @Override
    protected int getDataViewType(int position) {
        ContentValues contentValues = getRowValues(position);
        final int isDelim = contentValues.getAsInteger("isdelim");
        if (isDelim == 1) {
            return 5;
        } else {

            // In compact mode an item with an image right after a rubric header (other than "РАНЕЕ") uses the compact layout
            if (isCompactMode() &&
                    (!TextUtils.isEmpty(contentValues.getAsString("image_A")) || !TextUtils.isEmpty(contentValues.getAsString("image_full")))) {
                // Example: in compact mode, a row at index 4 with image_A set gets type 3 when row
                // 3 is a delimiter with another title; a row at index 0 cannot follow a header and
                // falls through to 2.
                if (position > 0) {
                    int prevIsDelim = getRowValues(position - 1).getAsInteger("isdelim");
                    if (prevIsDelim == 1 && !getRowValues(position - 1).getAsString("rubric_title").equals("РАНЕЕ")) {
                        return 3;
                    }
                }
            }

            // Any other non-header row uses the regular layout.
            return 2;
        }
    }

    @Override
    public Class getItemClass() {
        return VideoBean.class;
    }

    // Database stuff

    private AndroidCompiledStatement statement;
    /**
     * Set by createQuery and compiled anew on every reloadCursor.
     */
    private PreparedQuery<VideoBean> query;

    @Override
    protected void createQuery() {
        query = QueryFactory.createNewsQuery(sectionId, rubricId, 4, isSameSection(), VideoBean.class);
    }

    @Override
    protected void reloadCursor() {
        // The previous statement is closed before a new one is compiled, so its cursor is
        // released; a failure while closing is only logged.
        if (statement != null) {
            try {
                statement.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // This needs the query from createQuery; if anything fails, the adapter gets a null
            // cursor instead of throwing.
            statement = (AndroidCompiledStatement) query.compile(DatabaseManagerBase.getInstance().getDBConnection(VideoBean.class), StatementBuilder.StatementType.SELECT);
            setCursor(statement.getCursor());
        } catch (Exception e) {
            e.printStackTrace();
            setCursor(null);
        }
    }

    /**
     * The list always reserves a footer row.
     */
    @Override
    protected boolean hasFooter() {
        return true;
    }
}
