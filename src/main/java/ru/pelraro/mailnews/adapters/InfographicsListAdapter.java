/*
 * Shows the infographics that share a group with the most recently published one, newest first,
 * reading rows straight from the local database. initCursor prepares a query whose subquery takes
 * the "gr" value of the single newest row, and the outer query selects every row with that value.
 * refreshCursor compiles the query on the shared database connection and keeps the resulting
 * cursor and its row count. getView reads each row through getRow into ContentValues, fills a
 * cached ViewHolder, and attaches an Infographic built from that row.
 */
package ru.pelraro.mailnews.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.j256.ormlite.android.AndroidCompiledStatement;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.StatementBuilder;

import java.sql.SQLException;

import ru.pelraro.contentapps.engine.beans.Infographic;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.managers.NewsBlocImgLoader;
import ru.vellavio.mailnews.utils.Utils;
import ru.vellavio.mailnews.utils.ViewFactory;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.widgets.BgImgContainer;

public class InfographicsListAdapter extends OptimizedBaseAdapter  {

	/**
	 * Cached from the cursor on each refresh, and reset to 0 when compiling or querying fails, so
	 * the list then shows nothing.
	 */
	private int count = 0;
	private Cursor cursor;
	private PreparedQuery<Infographic> query;
	/**
	 * Owns the cursor currently in use and is replaced on every refresh.
	 */
	private AndroidCompiledStatement compiledStatement;
	
	public InfographicsListAdapter(Context context) {
		super(context);		
	}
	
	@Override
	public void close() {
		super.close();
		try {
			compiledStatement.close();
		} catch (Exception e) {
		}
	}
	
	@Override
	public void initCursor() {
		try {			
			QueryBuilder<Infographic, Long> subQueryBuilder = DatabaseManager.INSTANCE.getInfogrDao().queryBuilder();
			// The subquery yields the "gr" of only the newest row, since it is sorted by pubdate
			// descending and limited to one.
			subQueryBuilder.selectColumns("gr")
					       .orderBy("pubdate", false)
					       .limit(Long.valueOf(1));
			
			QueryBuilder<Infographic, Long> queryBuilder = DatabaseManager.INSTANCE.getInfogrDao().queryBuilder();
			queryBuilder.where().in("gr", subQueryBuilder);
			queryBuilder.orderBy("pubdate", false);
			// If building or preparing the query throws, query stays null, and the compile call in
			// refreshCursor then fails, leaving count at 0.
			query = queryBuilder.prepare();
		} catch (Exception e) {
		}
		refreshCursor();
	}
	
	public void refreshCursor() {
		// Closes the previous statement, and with it the previous cursor, before a new one is
		// compiled.
		if (compiledStatement != null) {
			try {
				compiledStatement.close();
			} catch (Exception e) {
			}
		}
		
		try {
			// The cast gives access to getCursor, so rows are read from an Android Cursor instead
			// of being mapped to objects.
			compiledStatement = (AndroidCompiledStatement) query.compile(DatabaseManager.INSTANCE.getDBConnection(), StatementBuilder.StatementType.SELECT);
			cursor = compiledStatement.getCursor();
			count = cursor.getCount();
		} catch (Exception e) {
			count = 0;
		}

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		// Rows are not exposed here; getView puts the Infographic for each row on its ViewHolder
		// instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	public long getFirstPubDate() {
		// Row 0 holds the newest pubdate, because the query sorts by pubdate descending.
		return getRow(cursor, 0).getAsLong("pubdate");
	}
	
	public long getLastPubDate() {
		// The last row is the oldest in the group, for the same reason.
		return getRow(cursor, getCount()-1).getAsLong("pubdate");
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		
		if (convertView == null) {
			convertView = ViewFactory.createView(getInflater(), 7);
			convertView.findViewById(R.id.photoCount).setVisibility(View.GONE);
			
			// The holder is built once for each inflated view and stored in its tag, so recycled
			// views skip the findViewById lookups.
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.newsbloc_title);
			holder.descr = (TextView) convertView.findViewById(R.id.newsbloc_preview);
			holder.img = (BgImgContainer) convertView.findViewById(R.id.newsbloc_img);
			holder.source = (TextView) convertView.findViewById(R.id.newsbloc_source);
			holder.time = (TextView) convertView.findViewById(R.id.newsbloc_time);
			holder.delim = convertView.findViewById(R.id.newsbloc_delim);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		ContentValues row = getRow(cursor, position);
		
		holder.title.setText(row.getAsString("title"));
		holder.descr.setText(row.getAsString("description"));
		// The full item is rebuilt from the row columns and kept on the holder, so code that holds
		// the row view can read it from the tag.
		Infographic toSend = new Infographic();
		toSend.setTitle(row.getAsString("title"));
		toSend.setDescription(row.getAsString("description"));
		toSend.setSource(row.getAsString("source"));
		toSend.setSourceUrl(row.getAsString("sourceurl"));
		toSend.setPubDate(row.getAsLong("pubdate"));
		toSend.setImageFull(row.getAsString("imagefull"));		
		toSend.setId(row.getAsLong("_id"));
		
		holder.info = toSend;

		long pubDate = row.getAsLong("pubdate");
		holder.time.setText(Utils.getDateString(pubDate));
		
		// The "image" column supplies the list thumbnail, while "imagefull" goes into the
		// Infographic.
		String imgUrl = row.getAsString("image");
		
		NewsBlocImgLoader.displayImageIfNeed(imgUrl, holder.img, 2);
		
		return convertView;
	}
	
	@Override
	public Cursor[] getUsedCursors() {
		return new Cursor[] {cursor};
	}
	
	public static class ViewHolder {
		public TextView
			title,
			descr,
			source,
			time;
		public BgImgContainer img;
		public View delim;
		public Infographic info;
	}

}
