/*
 * Shows stored search results (SearchNews rows) of mixed content types through the base adapter's
 * header, data rows and footer. bindItem reads each row's ctype, picks both the rubric label and
 * the article type from it, and dims the row by its read state. createQuery runs invalidateQuery
 * on the database manager before building the query, and reloadCursor compiles it into the cursor
 * the base reads. The placeholder is hidden while the search query is empty.
 */
package ru.pelraro.contentapps.engine.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.j256.ormlite.android.AndroidCompiledStatement;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.StatementBuilder;

import app.shared.content.common.QueryFactory;
import app.shared.content.common.StringIds;

import java.io.IOException;

import ru.pelraro.contentapps.engine.beans.SearchNews;
import ru.pelraro.contentapps.engine.utils.RecyclerViewHolder;
import ru.pelraro.contentapps.engine.widgets.AbstractRowForListView;
import ru.pelraro.mailnews.arch.deprecated.Analytics;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.mailnews.arch.models.ArticleType;

public class SearchAdapter extends AbstractListAdapter.AbstractListAdapterBaseImpl{

	private PreparedQuery<SearchNews> query;
	private AndroidCompiledStatement statement;

	public SearchAdapter(Context context, io.reactivex.disposables.CompositeDisposable disposables) {
		super(context, disposables);
	}

	@Override
	protected void bindItem(RecyclerViewHolder holder, int position, Analytics.AnalyticsListener loadMoreListener) {

		final ContentValues values = getRowValues(position);

		// The content type is passed to the row view as a one-element array.
		String[] searchType = new String[1];
		searchType[0] = values.getAsString("ctype");
		String rubricName = values.getAsString("rubricname");

		AbstractRowForListView abstractRow = holder.getRowView();

		// The id comes from newsid, not _id; it must be non-null to unbox.
		long newsId = values.getAsLong("newsid");
		abstractRow.setNewsId(newsId);
		abstractRow.setSearchType(searchType);

		// The row's own rubricname is replaced by a section label for three types. For example,
		// ctype "video" takes the sideBar_video string, while any other value, null or empty keeps
		// rubricname.
		if (!TextUtils.isEmpty(searchType[0]) && searchType[0].equals("gallery")) {
			rubricName = abstractRow.getContext().getString(StringIds.sideBar_photo);
		} else if (!TextUtils.isEmpty(searchType[0]) && searchType[0].equals("infographics")) {//BAD!IT shows infographic article  in a gallery format
			rubricName = abstractRow.getContext().getString(StringIds.sideBar_infographics);
		}else if (!TextUtils.isEmpty(searchType[0]) && searchType[0].equals("video")) {
			rubricName = abstractRow.getContext().getString(StringIds.sideBar_video);
		}

		ArticleType articleType;
		// "gallery" and "infographics" both map to PHOTO and "video" to VIDEO. Every other ctype,
		// including null or empty, falls back to TEXT, which also picks the read-state lookup
		// below.
		if (!TextUtils.isEmpty(searchType[0]) && (searchType[0].equals("gallery")||searchType[0].equals("infographics"))) {
			articleType = ArticleType.PHOTO;
		}
		else if (!TextUtils.isEmpty(searchType[0]) && searchType[0].equals("video")) {
			articleType = ArticleType.VIDEO;
		}else {
			articleType = ArticleType.TEXT;
		}
		abstractRow.setDataRow(values, articleType);
		// The rubric name is set after setDataRow, with the label chosen above.
		abstractRow.setRubricName(values, rubricName);

		observeNewsState(newsId, articleType.getType(), value -> {
            abstractRow.applyDimming(value);
        });

	}

	@Override
	protected int getDataViewType(int position) {
		return 2;
	}

	@Override
	public Class getItemClass() {
		return SearchNews.class;
	}

	@Override
	protected boolean hasFooter() {
		return true;
	}

	@Override
	public void createQuery() {
		// invalidateQuery runs on every createQuery, ahead of building the new query.
		DatabaseManagerBase.getInstance().invalidateQuery();
		query = QueryFactory.buildQuery(-1, -1, 5, false,
				SearchNews.class);
	}

	@Override
	public void reloadCursor() {
		if (statement != null) {
			try {
				statement.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Compile failures are swallowed without logging, and the cursor is cleared so only the
		// placeholder shows.
		try {
			statement = (AndroidCompiledStatement) query.compile(DatabaseManagerBase.getInstance().getDBConnection(SearchNews.class), StatementBuilder.StatementType.SELECT);
			setCursor(statement.getCursor());
		} catch (Exception e) {
			setCursor(null);
		}
	}

	@Override
	protected boolean isEmptyMessageHidden() {
		return true;
	}
}
