/*
 * Feeds the main-page news list by building one news query for the main-page rubric, compiling it
 * into a cursor on each reload, mapping each row's section to a view type and binding row data and
 * tags into holders. The base adapter drives the order: prepareQueries must set mainQuery before
 * reloadCursor compiles it, resolveViewType picks the layout for a position, and bindRow fills a
 * holder of that type. Header rows (type 5) split the list into groups. Item rows are numbered
 * from 1 within their group by scanning back to the nearest header.
 */
package ru.pelraro.contentapps.engine.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.j256.ormlite.android.AndroidCompiledStatement;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.StatementBuilder;

import java.io.IOException;

import ru.pelraro.contentapps.engine.AppResources;
import ru.pelraro.contentapps.engine.NewsQueries;
import ru.pelraro.contentapps.engine.beans.MainPageNews;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.utils.RecyclerViewHolder;
import ru.pelraro.mailnews.arch.deprecated.DataAdapter;
import ru.pelraro.mailnews.arch.deprecated.DisplaySettings;
import ru.pelraro.mailnews.arch.models.RubricParcelable;

public class MainPageListAdapter extends AbstractListAdapter.AbstractListAdapterBaseImpl {
    private AndroidCompiledStatement mainStatement;
    private PreparedQuery<MainPageNews> mainQuery;

    public MainPageListAdapter(final Context context) {
        super(context, -2147483648L);
    }

    @Override
    protected boolean isRefreshable() {
        return false;
    }

    @Override
    protected void prepareQueries() {
        try {
            // The main-page rubric id is passed for both rubric arguments. If building the query
            // throws, mainQuery stays null, so the next reloadCursor ends in its catch and clears
            // the cursor.
            mainQuery = NewsQueries.prepareNewsQuery(RubricParcelable.MAIN_PAGE.getId(), RubricParcelable.MAIN_PAGE.getId(), 1, true, new MainPageNews());
        } catch (final Exception e) {
        }
    }

    @Override
    protected void reloadCursor() {
        // The previous statement is closed before a new one is compiled, so repeated reloads do
        // not leave earlier statements open. A failure to close is ignored so the reload still
        // goes ahead.
        if (mainStatement != null) {
            try {
                mainStatement.close();
            } catch (final Exception e) {
            }
        }

        try {
            // This needs mainQuery from prepareQueries. If compiling or opening the cursor throws,
            // the cursor, closed with its statement, is cleared.
            mainStatement = (AndroidCompiledStatement) mainQuery.compile(DatabaseManagerBase.getInstance().getDBConnection(MainPageNews.class), StatementBuilder.StatementType.SELECT);
            setCursor(mainStatement.getCursor());
        } catch (final Exception e) {
            setCursor(null);
        }

    }

    /**
     * Maps a row to a view type by its section column, with some sections refined by the image
     * check. Type 5 is the header type that bindRow and itemNumberAt test for.
     */
    @Override
    protected int resolveViewType(final int position) {
        int type;
        final ContentValues row = getRow(position);
        final int writated = getLayoutMode();

        // With no row at the position, the header type 5 is returned without reading any column.
        if (row == null) {
            return 5;
        }

        // A sectionfirst value of 1 marks the row that opens its section. Only such rows can get
        // the image type 3.
        final boolean isSectionFirst = (row.getAsInteger("sectionfirst") == 1);
        final String imageURL = row.getAsString("image_full");
        type = row.getAsInteger("section");
        final int positioninSection = row.getAsInteger("position_in_section");

        // Example: section 1 with rubricid 3 gives 33, and section 1 with any other rubric gives
        // header type 5. Section 5 gives 3 and section 14 gives 26. Sections 3, 9, 10 and any
        // other value go through the image check and give 3 or 2.
        if (type == 3)
            type = resolveBlockType(isSectionFirst, imageURL, writated, positioninSection);
        else if (type == 5)
            type = 3;
        else if (type == 1)
            type = row.getAsInteger("rubricid") == 3 ? 33 : 5;
        else if (type == 10)
            type = resolveStoryType(isSectionFirst, imageURL, writated, positioninSection);
        else if (type == 9)
            type = resolveVideoType(isSectionFirst, imageURL, writated, positioninSection);
        else if (type == 14)
            type = 26;
        else
            type = resolveStoryType(isSectionFirst, imageURL, writated, positioninSection);

        return type;
    }

    private int resolveBlockType(final boolean isSectionFirst, final String imageURL, final int writated, final int positioninSection) {
        // Type 3 needs all three conditions: the row opens its section, images are enabled in
        // display settings, and image_full is non-empty. For example, a first row with an empty
        // image_full still gets 2.
        if (isSectionFirst && DisplaySettings.getInstance().isImagesEnabled() && !TextUtils.isEmpty(imageURL)) {
            return 3;
        } else {
            return 2;
        }
    }

    private int resolveVideoType(final boolean isSectionFirst, final String imageURL, final int writated, final int positioninSection) {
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

    /**
     * This holds the number of the last non-header row bound, counted by position from the
     * header above it.
     */
    private int itemNumber = 0;

    @Override
    protected void bindRow(final RecyclerViewHolder holder, final int position, DataAdapter.DataRowListener rowListener) {
        // Branches on the holder's view type: 5 binds as a header, and every other type binds as a
        // news item.
        final int type = holder.getViewType();
        final ContentValues row = getRow(position);
        if (type == 5) {
            // a header row restarts the item numbering
            itemNumber = 0;
            // The rubric id is set under the same key on the row view and on its more button, so
            // code reading either view's tag gets the same id.
            final long rubricId = row.getAsLong("rubricid");
            holder.getRowView().setTitle(row.getAsString("title"), true);

            holder.itemView.setTag(AppResources.Keys.key_tag_rubric_id, rubricId);
            holder.getRowView().getMoreBtn().setTag(AppResources.Keys.key_tag_rubric_id, rubricId);

        } else {
            final long newsid = row.getAsLong("newsid");
            final int mSection = row.getAsInteger("section");

            holder.getRowView().setTag(AppResources.Keys.key_tag_section, mSection);

            // Only section 14 rows get the emergency flag and external URL tags.
            if (mSection == 14) {
                holder.getRowView().setTag(AppResources.Keys.key_tag_emergency, row.getAsInteger("is_emergency"));
                holder.getRowView().setTag(AppResources.Keys.key_tag_emergency_url, row.getAsString("ext_url"));
            }

            holder.getRowView().setDataRow(row);
            // Only section 10 rows are marked as video; the section tag above is set for every
            // item.
            holder.getRowView().setVideo(mSection == 10);
            holder.getRowView().setNewsId(newsid);
            itemNumber = itemNumberAt(position);
            holder.getRowView().setTag(AppResources.Keys.key_tag_number, itemNumber);
            holder.getRowView().setPosition(position);
        }
    }

    /**
     * Counts back from the position to the nearest header, giving 1 plus the number of non-header
     * rows in between. The result does not depend on the order in which rows are bound. Example: a
     * header at 4 and items at 5, 6 and 7; for position 7 the loop passes 6 and 5, stops at 4, and
     * returns 3. With no header above, the count runs to position 0. Each step calls
     * resolveViewType, so the cost grows with the distance from the header.
     */
    private int itemNumberAt(final int position) {
        int number = 1;
        for (int p = position - 1; p >= 0 && resolveViewType(p) != 5; p--) {
            number++;
        }
        return number;
    }

    @Override
    public Class getBeanClass() {
        // MainPageNews is also the class whose connection reloadCursor compiles the query against.
        return MainPageNews.class;
    }
}
