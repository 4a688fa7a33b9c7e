/*
 * Feeds a rubric page list using one of two query shapes. When the parent and current rubric ids
 * are equal, the rubric is treated as root and queried through RubricPageNews; otherwise it is
 * queried through RubricPageSubRubricNews. prepareQueries builds the query, reloadCursor compiles
 * it into a cursor and caches its row count, and resolveViewType and bindRow turn rows into
 * headers or items. As an update listener, it unregisters itself when an update finishes without
 * needing a reload. With flags 0 or 3 it then reloads the cursor and notifies the callback if one
 * is set.
 */
package ru.pelraro.contentapps.engine.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.j256.ormlite.android.AndroidCompiledStatement;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.StatementBuilder;

import java.io.IOException;

import ru.pelraro.contentapps.engine.AppResources;
import ru.pelraro.contentapps.engine.NewsQueries;
import ru.pelraro.contentapps.engine.activity.MainBlocksActivity;
import ru.pelraro.contentapps.engine.beans.RubricPageNews;
import ru.pelraro.contentapps.engine.beans.RubricPageSubRubricNews;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.utils.RecyclerViewHolder;
import ru.pelraro.mailnews.arch.deprecated.DataAdapter;
import ru.pelraro.mailnews.arch.deprecated.DisplaySettings;
import ru.pelraro.mailnews.arch.deprecated.ProgressHolder;
import ru.pelraro.mailnews.arch.deprecated.UpdateEvent;
import ru.pelraro.mailnews.arch.deprecated.UpdateEvents;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag("RubricPageAdapter")
public class RubricPageAdapter extends AbstractListAdapter.AbstractListAdapterBaseImpl implements UpdateEvents.UpdateListener {
    private static final Log LOG = Log.getLog(RubricPageAdapter.class);

    private PreparedQuery<? extends RubricPageNews> rubricQuery;
    private AndroidCompiledStatement rubricStatement;
    private long parentRubric, currentRubric;
    private int rowCount;
    private ProgressHolder.Callback callback;

    public RubricPageAdapter(final Context context, final long parentRubric, final long currentRubric) {
        super(context, -2147483648L);
        LOG.d("parentRubric = " + String.valueOf(parentRubric));
        LOG.d("currentRubric = " + String.valueOf(currentRubric));

        this.parentRubric = parentRubric;
        this.currentRubric = currentRubric;
    }

    @Override
    protected boolean isRefreshable() {
        return true;
    }

    @Override
    protected void prepareQueries() {
        // The fourth argument is true only for the root rubric. The bean passed here matches the
        // class whose connection reloadCursor uses and the class getBeanClass returns, so these
        // three must change together.
        if (isRootRubric()) {
            rubricQuery = NewsQueries.prepareNewsQuery(currentRubric, parentRubric, 0, true, new RubricPageNews());
        } else {
            rubricQuery = NewsQueries.prepareNewsQuery(currentRubric, parentRubric, 0, false, new RubricPageSubRubricNews());
        }
    }

    @Override
    protected void reloadCursor() {
        // The old statement is closed before the new one is compiled, and any failure to close is
        // ignored.
        if (rubricStatement != null) {
            try {
                rubricStatement.close();
            } catch (final Exception e) {
            }
        }
        try {
            rubricStatement = (AndroidCompiledStatement) rubricQuery.compile(DatabaseManagerBase.getInstance().getDBConnection(isRootRubric() ? RubricPageNews.class : RubricPageSubRubricNews.class), StatementBuilder.StatementType.SELECT);
            final Cursor cursor = rubricStatement.getCursor();
            // The count is read once and cached here, so getCount reports the cursor as of the
            // last reload and does not query again.
            rowCount = cursor.getCount();
            setCursor(cursor);
        } catch (final Exception e) {
            e.printStackTrace();
            // On failure the count falls to 0 and the cursor is cleared together, so getCount
            // matches an empty list.
            rowCount = 0;
            setCursor(null);
        }
    }

    /**
     * Returns the count cached by reloadCursor. It is 0 before any reload and after a failed one.
     */
    public final int getCount() {
        return rowCount;
    }

    private boolean isRootRubric() {
        // Root means the two ids match. For example, parent 7 and current 7 is root, while parent
        // 7 and current 12 is a sub-rubric.
        return parentRubric == currentRubric;
    }

    @Override
    protected int resolveViewType(final int position) {
        int type;
        final ContentValues row = getRow(position);
        // sectionfirst counts only on the root rubric, so sub-rubric rows never get image type 3
        // from the story or block checks.
        final boolean isSectionFirst = isRootRubric() && row.getAsInteger("sectionfirst") == 1;
        final String imageURL = row.getAsString("image_full");
        final int section = row.getAsInteger("section");
        // delimiter rows are treated as section 1 and fall through to the header type
        type = row.getAsInteger("isdelim") == 1 ? 1 : section;
        final int writated = getLayoutMode();
        final int positioninSection = row.getAsInteger("position_in_section");
        final int itemCount = row.getAsInteger("items_count");
        // Worked cases: sections 2, 3, 4 and 10 give 3 only for a root row that opens its section,
        // has an image_full and has images enabled; otherwise they give 2. Sections 9 and 13 give
        // 2. Any other section value, including 1, gives header type 5.
        switch (type) {
            case 2:
            case 3:
                type = resolveStoryType(isSectionFirst, imageURL, writated, positioninSection);
                break;
            case 4:
                type = resolveBlockType(isSectionFirst, imageURL, writated, positioninSection);
                break;
            case 9:
                type = resolveSubrubricType(itemCount, writated, positioninSection);
                break;
            case 10:
                type = resolveBlockType(isSectionFirst, imageURL, writated, positioninSection);
                break;
            case 13:
                type = 2;
                break;
            default:
                type = 5;
        }
        return type;
    }

    private int resolveSubrubricType(final int itemCount, final int writated, final int positioninSection) {
        return 2;
    }

    private int resolveBlockType(final boolean isSectionFirst, final String imageURL, final int writated, final int positioninSection) {
        if (isSectionFirst && DisplaySettings.getInstance().isImagesEnabled() && !TextUtils.isEmpty(imageURL)) {
            return 3;
        } else {
            return 2;
        }
    }

    private int resolveStoryType(final boolean isSectionFirst, final String imageURL, final int writated, final int positioninSection) {
        if (isSectionFirst && DisplaySettings.getInstance().isImagesEnabled() && !TextUtils.isEmpty(imageURL)) {
            return 3;
        } else {
            return 2;
        }
    }

    private int itemNumber;

    /**
     * Numbers an item by walking back to the nearest header (type 5), giving 1 plus the non-header
     * rows in between. Example: a header at 0 and items at 1 and 2; for position 2 the loop passes
     * 1, stops at 0, and returns 2. Each step recomputes a view type, so long groups cost more.
     */
    private int itemNumberAt(final int position) {
        int number = 1;
        for (int p = position - 1; p >= 0 && resolveViewType(p) != 5; p--) {
            number++;
        }
        return number;
    }

    @Override
    protected void bindRow(final RecyclerViewHolder holder, final int position, DataAdapter.DataRowListener rowListener) {
        final int type = holder.getViewType();
        final ContentValues row = getRow(position);
        if (type == 5) {
            itemNumber = 0;
            holder.getRowView().setTitle(row.getAsString("title"), true);
            // The plain tag and the keyed tag are separate slots on a View, so setting the rubric
            // id under its key keeps the HEADER_BUILDER marker in place. The same holds for the
            // more button below.
            holder.itemView.setTag("HEADER_BUILDER");
            holder.itemView.setTag(AppResources.Keys.key_tag_rubric_id, row.getAsLong("rubricid"));

            holder.getRowView().getMoreBtn().setTag("HEADER_BUILDER");
            holder.getRowView().getMoreBtn().setTag(AppResources.Keys.key_tag_rubric_id, row.getAsLong("rubricid"));
        } else {
            final int section = row.getAsInteger("section");
            final long newsId = row.getAsLong("newsid");

            // Item tags use MainBlocksActivity's keys, while header tags use AppResources.Keys.
            holder.getRowView().setParam(row);
            holder.getRowView().setDataRow(row);
            holder.getRowView().setNewsId(newsId);
            holder.getRowView().setTag(MainBlocksActivity.KEY_TAG_SECTION, section);
            // Item numbers restart at 1 after each header row.
            holder.getRowView().setTag(MainBlocksActivity.KEY_TAG_NUMBER, itemNumberAt(position));
            holder.getRowView().setPosition(position);
        }
    }

    @Override
    public Class getBeanClass() {
        // Must agree with the root check used in prepareQueries and reloadCursor, so that the bean
        // class matches the query that filled the cursor.
        return isRootRubric() ? RubricPageNews.class : RubricPageSubRubricNews.class;
    }

    @Override
    public void onUpdateFinished(final boolean needsReload, final int flags, final UpdateEvent event) {
        // Only a finished update that needs no further reload acts. The listener first removes
        // itself; then flags 0 or 3 trigger a reload and the callback, and any other flags only
        // unregister.
        if (!needsReload) {
            UpdateEvents.UpdateListener.removeListener(this);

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
