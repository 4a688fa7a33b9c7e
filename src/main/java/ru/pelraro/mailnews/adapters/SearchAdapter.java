/*
 * Shows locally stored search results under a fixed header image at position 0, so every list
 * position is one more than its cursor row. initCursor prepares a query over all SearchNews rows
 * sorted by priority, and refreshCursor runs it and caches the row count. loadNextArticles asks a
 * SearchLoader for the next page of the current search string and registers for its result;
 * onNewsLoad then reruns the query and refreshes the open article array. The header shows a
 * not-found picture only after setNotFound(true) and only while there are no rows.
 */
package ru.pelraro.mailnews.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.j256.ormlite.android.AndroidCompiledStatement;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.StatementBuilder;

import java.sql.SQLException;

import ru.pelraro.contentapps.engine.beans.SearchNews;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.interfaces.ArticleArray;
import ru.vellavio.mailnews.loaders.SearchLoader;
import ru.vellavio.mailnews.managers.NewsBlocImgLoader;
import ru.vellavio.mailnews.managers.PrefManager;
import ru.vellavio.mailnews.managers.RefreshLoadHelper;
import ru.vellavio.mailnews.utils.ViewFactory;
import ru.pelraro.activity.Article;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.widgets.BgImgContainer;

public class SearchAdapter extends OptimizedBaseAdapter implements ArticleArray, RefreshLoadHelper.OnRefreshLoadListener{

	private static class ViewHolder {
		public TextView rubric;
		public TextView delim;
		public TextView title;
		public TextView preview;
		public TextView time;
		public TextView source; 
		public BgImgContainer img; 
	}
	
	private PreparedQuery<SearchNews> query;
	private Cursor cursor;
	private AndroidCompiledStatement compiledStatement;
	/**
	 * Text sent to SearchLoader; set it with setSearchString before loading.
	 */
	String searchString;
	boolean notFound = false;
	boolean canLoadNext = true;
	private int count = 0;

	public SearchAdapter(Context context) {
		super(context);
	}

	/**
	 * Hides all results by zeroing the count without closing or rerunning the cursor; the next
	 * refreshCursor restores the real count.
	 */
	public void fakeClear() {
		count = 0;
		notifyDataSetChanged();
	}
	
	@Override
	public void close() {
		super.close();
		
		try {
			compiledStatement.close();
		} catch (Exception e) {
		}
	}
	
	public void setNotFound(boolean notFound) {
		this.notFound = notFound;
	}
	
	public void setSearchString(String search) {
		this.searchString = search;
	}
	
	@Override
	public void initCursor() {
		try {
			QueryBuilder<SearchNews, Long> queryBuilder = DatabaseManager.INSTANCE
					.getSearchNewsDao().queryBuilder();
			
			// The query has no filter, so it lists every stored search result; a failed prepare is
			// ignored, and the refresh below leaves count at zero when no query was ever prepared.
			queryBuilder.orderBy("priority", true);
			query = queryBuilder.prepare();			
		} catch (Exception e) {
		}
		
		refreshCursor();		
	}

	public void refreshCursor() {
		if (compiledStatement != null) {
			try {
				compiledStatement.close();
			} catch (Exception e) {
			}
		}
		
		try {
			compiledStatement = (AndroidCompiledStatement) query.compile(DatabaseManager.INSTANCE.getDBConnection(), StatementBuilder.StatementType.SELECT);
			cursor = compiledStatement.getCursor();	
			count = cursor.getCount();
		} catch (Exception e) {
			// A failed compile or read sets count to zero, so only the header row remains.
			count = 0;
		}
		
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// One extra row for the header image.
		return count + 1;
	}

	public int getCursorPosition(int position) {
		return position - 1;
	}
	
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public boolean isEnabled(int position) {
		return getViewType(position) != 19;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	// 19 - header image at the top of the list, 1 - search result
	@Override
	public int getViewType(int position) {
		return position == 0 ? 19 : 1;
	}

	@Override
	public long getItemId(int position) {
		int curPos = getCursorPosition(position);
		// The header has no cursor row and reports id 0.
		return curPos < 0 ? 0 : getRow(cursor, curPos).getAsLong("_id");
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		int viewType = getViewType(position); 
		
		if (convertView == null) {
			convertView = ViewFactory.createView(getInflater(), viewType);
		}

		ViewHolder holder = (ViewHolder) convertView.getTag();
		// The holder is created lazily for any view without one, including the header image.
		if (holder == null) {
			holder = new ViewHolder();
			holder.rubric = ((TextView)convertView.findViewById(R.id.newsbloc_rubric));
			holder.delim = ((TextView)convertView.findViewById(R.id.newsbloc_delim));
			holder.title = ((TextView)convertView.findViewById(R.id.newsbloc_title));
			holder.preview = ((TextView)convertView.findViewById(R.id.newsbloc_preview));
			holder.time = ((TextView)convertView.findViewById(R.id.newsbloc_time));
			holder.source = ((TextView)convertView.findViewById(R.id.newsbloc_source));
			holder.img = ((BgImgContainer)convertView.findViewById(R.id.newsbloc_img));
			convertView.setTag(holder);
		} 
		
		if (viewType == 1) {

			ContentValues row = getRow(cursor, getCursorPosition(position));

			String rubricString = row.getAsString("rubricname");
			// The rubric label and its delimiter hide together when the result has an empty rubric
			// name.
			if("".equals(rubricString)) {
				holder.rubric.setVisibility(View.GONE);
				holder.delim.setVisibility(View.GONE);
			} else {
				holder.delim.setVisibility(View.VISIBLE);
				holder.rubric.setVisibility(View.VISIBLE);
				holder.rubric.setText(rubricString);
			}
			holder.title.setText(row.getAsString("title"));
			holder.source.setText(row.getAsString("source"));
			// The preview arrives as HTML and is rendered, capped at ten lines.
			holder.preview.setText(Html.fromHtml(row.getAsString("preview")));
			holder.preview.setMaxLines(10);
			holder.time.setText(getDate(row));
			String imgUrl = row.getAsString("image");
			NewsBlocImgLoader.displayImageIfNeed(imgUrl, holder.img, 1);
		}
		
		if (viewType == 19) {
			ImageView iv = (ImageView) convertView;
			// The not-found picture needs both the flag and an empty result; otherwise the header
			// image is cleared.
			if(notFound && count == 0) {
				iv.setImageDrawable(getInflater().getContext().getResources().getDrawable(R.drawable.search_not_found));
			} else {
				iv.setImageDrawable(null);
			}
		}
		return convertView;
		
	}

	@Override
	public boolean loadNextArticles() {
		int cnt = PrefManager.INSTANCE.getLoadingCount();
		// The next page number is the count of full pages already loaded plus one. Example: with
		// 20 per page, 40 or 45 rows give 2 + 1 = 3.
		int page = count/cnt;
		page++;
        // Registers under key 0, and onNewsLoad removes the registration when the load finishes.
        RefreshLoadHelper.SEARCH.addLiveObserver(0L, this);
		new SearchLoader(searchString, page, cnt, false).execute();
		return true;
	}

	@Override
	public ArticleInfo[] getArticlesIds() {
		return getArticleIdsByCursor(cursor);
	}

	@Override
	public void onNewsLoad(boolean loadStart, int resultCode) {
		if (!loadStart) {
            RefreshLoadHelper.SEARCH.removeLiveObserver(this);
			
			// Only a fully successful load (code 0) leaves more loading allowed.
			canLoadNext = resultCode == 0;
			
			// Both success and an empty page rerun the query and refresh the article array.
			if (resultCode == 0 || resultCode == 3) {
				refreshCursor();
				Article.updateArticleArray();
			}
		}		
	}
	
	@Override
	public void onNewsRefresh(boolean refreshStart, int resultCode) {
		
	}

	@Override
	public Cursor[] getUsedCursors() {
		return new Cursor[]{cursor};
	}
}
