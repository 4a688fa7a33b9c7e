/*
 * Lists stored photo galleries (GalleriesBloc rows) in the base adapter's layout of header, data
 * rows and load-more footer. createQuery builds the prepared query, and reloadCursor compiles it
 * against the GalleriesBloc connection and hands the cursor to the base. The base's
 * applyLoadResult then reads that cursor to size and notify the list, so a query must exist before
 * the first reload. bindItem turns each cursor row into a row view and asks the read-state store,
 * off the main thread, whether to dim it.
 */
package ru.pelraro.contentapps.engine.adapters;

import android.content.ContentValues;
import android.content.Context;

import com.j256.ormlite.android.AndroidCompiledStatement;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.StatementBuilder;

import app.shared.content.common.QueryFactory;

import java.io.IOException;

import ru.pelraro.contentapps.engine.beans.GalleriesBloc;
import ru.pelraro.contentapps.engine.utils.RecyclerViewHolder;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.deprecated.Analytics;
import ru.pelraro.mailnews.arch.deprecated.LoadResult;
import ru.pelraro.mailnews.arch.deprecated.SyncManager;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.mailnews.arch.models.ArticleType;

public class GalleriesListAdapter extends AbstractListAdapter.AbstractListAdapterBaseImpl implements SyncManager.SyncListener {

	private PreparedQuery<GalleriesBloc> query;
	private AndroidCompiledStatement statement;

	public GalleriesListAdapter(Context context, io.reactivex.disposables.CompositeDisposable disposables) {
		super(context, disposables);
	}

	@Override
	protected void bindItem(RecyclerViewHolder holder, int position, Analytics.AnalyticsListener loadMoreListener) {

		// position is zero-based within the cursor because the base subtracts the header row. The
		// row must hold a non-null newsid, since the Long is unboxed here.
		final ContentValues values = getRowValues(position);
		long newsId = values.getAsLong("newsid");
		holder.getRowView().setNewsId(newsId);
		// Of these adapters, only this one hands the base's counting listener to its row view.
		holder.getRowView().setAnalyticsListener(loadMoreListener);
		holder.getRowView().setDataRow(values, ArticleType.PHOTO);

		// The lambda captures the holder, not the position, and the subscription is kept in the
		// disposables passed to the constructor.
		observeNewsState(newsId, ArticleType.PHOTO.getType(), value -> {
            holder.getRowView().applyDimming(value);
        });

	}

	/**
	 * Тип отображения в списке зависит от компактного режима
	 */
	@Override
	protected int getDataViewType(int position) {
		// The setting is read on every call: data rows take type 3 in compact mode and 8
		// otherwise. Neither is among the types the base gives one-pixel margins and full span.
		if (((MailNewsApplication)getContext().getApplicationContext()).getComponent().getSettings().isCompactMode()) {
			return 3;
		}
		return 8;
	}

	@Override
	public Class getItemClass() {
		return GalleriesBloc.class;
	}

	@Override
	protected void createQuery() {
		// If building fails, query keeps its previous value; on the first call that is null.
		// reloadCursor() then fails inside its own try, and the cursor is cleared.
		try {
			query = QueryFactory.buildQuery(-1, -1, 3, false, GalleriesBloc.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void reloadCursor() {
		if (statement != null) {
			try {
				statement.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		try {
			statement = (AndroidCompiledStatement) query.compile(DatabaseManagerBase.getInstance().getDBConnection(GalleriesBloc.class), StatementBuilder.StatementType.SELECT);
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
				reloadCursor();
			}
		}
	}

	@Override
	public void onDataChanged() {

	}

	@Override
	protected boolean hasFooter() {
		// With no error set, the item count is the row count plus two. For 10 rows, positions 1 to
		// 10 are data and 11 is the footer whose binding calls onLoadMore.
		return true;
	}

}
