/*
 * Lists stored NewsTag rows as text rows in the base adapter's header, data rows and footer
 * layout. createQuery prepares the query straight from the NewsTag DAO rather than through
 * QueryFactory. reloadCursor compiles that query into the cursor the base reads. A failed sync
 * re-registers the adapter with the secondary sync, unlike the other list adapters here.
 */
package ru.pelraro.contentapps.engine.adapters;

import android.content.ContentValues;
import android.content.Context;

import com.j256.ormlite.android.AndroidCompiledStatement;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.StatementBuilder;

import java.io.IOException;
import java.sql.SQLException;

import ru.pelraro.contentapps.engine.beans.NewsTag;
import ru.pelraro.contentapps.engine.utils.RecyclerViewHolder;
import ru.pelraro.mailnews.arch.deprecated.Analytics;
import ru.pelraro.mailnews.arch.deprecated.LoadResult;
import ru.pelraro.mailnews.arch.deprecated.SyncManager;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.mailnews.arch.models.ArticleType;

public class TagNewsAdapter extends AbstractListAdapter.AbstractListAdapterBaseImpl implements SyncManager.SyncListener {
	
	private PreparedQuery<NewsTag> query;
	private AndroidCompiledStatement statement;
	
	

	public TagNewsAdapter(Context context, io.reactivex.disposables.CompositeDisposable disposables) {
		super(context, disposables);
	}

	/**
	 * Биндит строки в holder
	 */
	@Override
	protected void bindItem(RecyclerViewHolder holder, int position, Analytics.AnalyticsListener loadMoreListener) {
		
		final ContentValues values = getRowValues(position);

		// The _id column must be non-null, since the Long is unboxed.
		long newsId = values.getAsLong("_id");
		holder.getRowView().setParam(values);
		holder.getRowView().setNewsId(newsId);
		// No read-state lookup is made here, so these rows are never dimmed.
		holder.getRowView().setDataRow(values, ArticleType.TEXT);

	}
	
	@Override
	protected int getDataViewType(int position) {
		return 2;
	}

	@Override
	public Class getItemClass() {
		return NewsTag.class;
	}

	@Override
	protected void createQuery() {
		try {

			// ORMLite's orderBy with false sorts descending, so the newest pubdate comes first.
			query = DatabaseManagerBase.getInstance().getNewsTagDao().queryBuilder().orderBy("pubdate", false).prepare();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void reloadCursor() {
		// Close and compile failures are ignored here without logging. On failure the cursor,
		// closed with its statement, is cleared.
		if (statement != null) {
			try {
				statement.close();
			} catch (Exception e) {
			}
		}
		try {
			statement = (AndroidCompiledStatement) query.compile(DatabaseManagerBase.getInstance().getDBConnection(NewsTag.class), StatementBuilder.StatementType.SELECT);
			setCursor(statement.getCursor());
		} catch (Exception e) {
			setCursor(null);
		}
	}

	@Override
	public void onSyncResult(boolean succeed, int fistVisibleStory, LoadResult result) {
		if (!succeed) {
            // The secondary sync is used instead of the primary one; first visible story 0 or 3
            // also reloads the cursor.
            SyncManager.SecondarySync.addListener(this);
			if (fistVisibleStory == 0 || fistVisibleStory == 3){
				reloadCursor();
			}
		}
	}
	
	@Override
	public void onDataChanged() {

	}

	@Override
	protected boolean hasFooter() {
		// The footer always counts, except while an error other than SUCCESS or ETAG is set.
		return true;
	}
	
}
