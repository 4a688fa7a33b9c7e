/*
 * Lists stored MyFeedNewsBloc rows as text rows in the base adapter's header, data rows and footer
 * layout. Both rubric arguments of the query come from the id of Rubric.MY_FEED. createQuery must
 * run before reloadCursor, which compiles the query and gives the cursor to the base. bindItem
 * binds each row and dims it once its read state arrives.
 */
package ru.pelraro.contentapps.engine.adapters;

import android.content.ContentValues;
import android.content.Context;

import com.j256.ormlite.android.AndroidCompiledStatement;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.StatementBuilder;

import app.shared.content.common.QueryFactory;

import java.io.IOException;

import ru.pelraro.contentapps.engine.beans.MyFeedNewsBloc;
import ru.pelraro.contentapps.engine.utils.RecyclerViewHolder;
import ru.pelraro.mailnews.arch.deprecated.Analytics;
import ru.pelraro.mailnews.arch.deprecated.LoadResult;
import ru.pelraro.mailnews.arch.deprecated.SyncManager;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.mailnews.arch.models.ArticleType;
import ru.pelraro.mailnews.arch.models.Rubric;

public class MyFeedAdapter extends AbstractListAdapter.AbstractListAdapterBaseImpl implements SyncManager.SyncListener{

	private PreparedQuery<MyFeedNewsBloc> query;
	private AndroidCompiledStatement statement;

	public MyFeedAdapter(Context context, io.reactivex.disposables.CompositeDisposable disposables) {
		super(context, disposables);
	}

	@Override
	protected void bindItem(RecyclerViewHolder holder, int position, Analytics.AnalyticsListener loadMoreListener) {

		final ContentValues values = getRowValues(position);
		// The _id column must be non-null, since the Long is unboxed.
		long newsId = values.getAsLong("_id");
		holder.getRowView().setNewsId(newsId);
		holder.getRowView().setDataRow(values, ArticleType.TEXT);

		// The read-state lookup runs on the io scheduler, and the result is applied to this holder
		// on the main thread.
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
		return MyFeedNewsBloc.class;
	}

	@Override
	protected void createQuery() {
		try {
			// If building fails, the exception is only printed and query keeps its earlier value.
			// On the first call that value is null, so the compile below throws, is caught, and
			// the cursor is cleared.
			query = QueryFactory.buildQuery(Rubric.MY_FEED.getId().longValue(), Rubric.MY_FEED.getId().longValue(), 2, false, MyFeedNewsBloc.class);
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
			statement = (AndroidCompiledStatement) query.compile(DatabaseManagerBase.getInstance().getDBConnection(MyFeedNewsBloc.class), StatementBuilder.StatementType.SELECT);
			setCursor(statement.getCursor());
		} catch (Exception e) {
			e.printStackTrace();
			setCursor(null);
		}
	}

	@Override
	public void onSyncResult(boolean succeed, int fistVisibleStory, LoadResult result) {
		if (!succeed){
			// Only a failed sync re-registers the adapter with the primary sync; first visible
			// story 0 or 3 also triggers a cursor reload.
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
		// When an error other than SUCCESS or ETAG is set, the base drops this footer: 10 rows
		// then give 11 items instead of 12.
		return true;
	}

}
