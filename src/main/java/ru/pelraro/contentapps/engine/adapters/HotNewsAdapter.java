/*
 * Shows stored HotNews rows as text rows through the base adapter's header, data rows and footer.
 * createQuery builds the query, and reloadCursor compiles it and passes the cursor to the base.
 * bindItem binds each row, then dims it once its read state arrives on the main thread. A failed
 * sync re-registers the adapter and may re-read the cursor.
 */
package ru.pelraro.contentapps.engine.adapters;

import android.content.ContentValues;
import android.content.Context;

import com.j256.ormlite.android.AndroidCompiledStatement;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.StatementBuilder;

import app.shared.content.common.QueryFactory;

import java.io.IOException;

import ru.pelraro.contentapps.engine.beans.HotNews;
import ru.pelraro.contentapps.engine.utils.RecyclerViewHolder;
import ru.pelraro.mailnews.arch.deprecated.Analytics;
import ru.pelraro.mailnews.arch.deprecated.LoadResult;
import ru.pelraro.mailnews.arch.deprecated.SyncManager;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.mailnews.arch.models.ArticleType;

public class HotNewsAdapter extends AbstractListAdapter.AbstractListAdapterBaseImpl implements SyncManager.SyncListener {
	
	private PreparedQuery<HotNews> query;
	private AndroidCompiledStatement statement;
	
	public HotNewsAdapter(Context context, io.reactivex.disposables.CompositeDisposable disposables) {
		super(context, disposables);
	}

	/**
	 * Биндит строки в holder
	 */
	@Override
	protected void bindItem(RecyclerViewHolder holder, int position, Analytics.AnalyticsListener loadMoreListener) {
		
		final ContentValues values = getRowValues(position);
		// Rows are keyed by the _id column; a null value there fails when the Long is unboxed.
		long newsId = values.getAsLong("_id");
		holder.getRowView().setNewsId(newsId);
		holder.getRowView().setParam(values);
		holder.getRowView().setDataRow(values, ArticleType.TEXT);
		observeNewsState(newsId, ArticleType.TEXT.getType(), value -> {
            holder.getRowView().applyDimming(value);
        });

	}
	
	@Override
	protected int getDataViewType(int position) {
		return 2;
	}

	@Override
	public Class getItemClass() {
		return HotNews.class;
	}

	@Override
	public long getPubDate2() {
		// The base returns the date kept by applyLoadResult, but this override reads the pubdate
		// of the cursor's last row directly. With no cursor or an empty one, moveToLast is false
		// and the current time is returned. Moving the cursor does not disturb binding, because
		// getRowValues positions it before each read.
		if (getCursor() != null && getCursor().moveToLast()) {
			return getCursor().getLong(getCursor().getColumnIndex("pubdate"));
		}
		return System.currentTimeMillis();
	}

	@Override
	public void createQuery() {
		// There is no try here, so a failure to build propagates out of refresh before
		// applyLoadResult runs.
		query = QueryFactory.buildQuery(0, 0, 6, false,
				HotNews.class);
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
		// On failure the cursor is set to null, so getItemCount is 1 and only the base's
		// placeholder row shows.
		try {
			statement = (AndroidCompiledStatement) query.compile(DatabaseManagerBase.getInstance().getDBConnection(HotNews.class), StatementBuilder.StatementType.SELECT);
			setCursor(statement.getCursor());
		} catch (Exception e) {
			e.printStackTrace();
			setCursor(null);
		}
	}

	@Override
	public void onSyncResult(boolean succeed, int fistVisibleStory, LoadResult result) {
		if (!succeed){
			SyncManager.PrimarySync.addListener(this);
			if (fistVisibleStory == 0 || fistVisibleStory == 3){
				// Only the cursor is re-read here; the result's error is not applied.
				reloadCursor();
			}
		}
	}

	@Override
	public void onDataChanged() {
		
	}

	@Override
	protected boolean hasFooter() {
		return true;
	}
	
}
