/*
 * Backs a news list for one rubric. The list has an externally built rubric selector, a heading,
 * the rubric's main news by priority, a second heading, and then latest news from the rubric and
 * its direct child rubrics, newest first. init sets the rubric and resets the counters,
 * initCursors builds the two ORMLite queries, and refreshCursors runs them; this order matters
 * because every layout decision reads the two row counts they produce. getCount, getViewType and
 * getView all map list positions onto the two cursors with the same arithmetic. loadNextArticles
 * starts a NewsLoader and registers the adapter as an observer, and onNewsLoad reruns the queries
 * when the loader reports back.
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

import java.util.ArrayList;
import java.util.HashMap;

import ru.pelraro.contentapps.engine.beans.NewsBloc;
import ru.pelraro.contentapps.engine.beans.NewsMain;
import ru.vellavio.mailnews.beans.Rubric;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.interfaces.ArticleArray;
import ru.vellavio.mailnews.loaders.NewsLoader;
import ru.vellavio.mailnews.managers.NewsBlocImgLoader;
import ru.vellavio.mailnews.managers.RefreshLoadHelper;
import ru.vellavio.mailnews.utils.ViewFactory;
import ru.pelraro.activity.Article;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.widgets.BgImgContainer;

public class RubricListAdapter extends OptimizedBaseAdapter implements ArticleArray, RefreshLoadHelper.OnRefreshLoadListener{

	/**
	 * Tags handed to getRow with each cursor, one for the latest-news cursor and one for the
	 * main-news cursor.
	 */
	private static final int LATEST = 1;
	private static final int MAIN = 0;
	private Long rubricId;
	private PreparedQuery<NewsBloc> queryLatest;
	private PreparedQuery<NewsMain> queryMain;
	
	private Cursor cursorLatest;
	private Cursor cursorMain;
	
	/**
	 * Statements that own the two cursors; refreshCursors closes the old pair before compiling a
	 * new one.
	 */
	private AndroidCompiledStatement compiledStatementLatest;
	private AndroidCompiledStatement compiledStatementMain;
	/**
	 * Row counts of the two cursors; every position calculation below depends on them, and each
	 * drops to zero when its query fails.
	 */
	private int latestNewsCount = 0;
	private int mainNewsCount = 0;
	private boolean canLoadNext = true;
	static final int VIEW_TYPE_RUBRIC_SELECTOR = 1000; 
	/**
	 * Returned unchanged as the row at position 0; it is never inflated, bound or recycled here.
	 */
	View m_rubricSelector; ////формируется ВНЕ адаптера и передается сюда
	/**
	 * Rubric id to display name, read only when parentRubric is true, to label each row with its
	 * sub-rubric.
	 */
	private HashMap<Long, String> rubricIdsAndName;
	private boolean parentRubric;

	public RubricListAdapter(Context context, View rubricSelector) {
		super(context);
		this.m_rubricSelector = rubricSelector; 		
	}
	
	/**
	 * Must run before initCursors, because the queries capture rubricId when they are built; the
	 * zeroed counters keep the list empty until the cursors are refreshed, and loading is enabled
	 * again.
	 */
	public void init(Long rubricId, HashMap<Long, String> rubricIdsAndName, boolean parentRubric) {
		this.parentRubric = parentRubric;
		this.rubricIdsAndName = rubricIdsAndName;
		this.rubricId = rubricId;
		latestNewsCount = 0;
		mainNewsCount = 0;
		canLoadNext = true;
	}
	
	@Override
	public void close() {
		super.close();
		closeCursors();
	}
	
	/**
	 * Closes the statements behind both cursors and ignores any failure, so a broken statement
	 * does not stop the other one from closing.
	 */
	private void closeCursors() {
		if (compiledStatementLatest != null) {
			try {
				compiledStatementLatest.close();
			} catch (Exception e) {
			}
		}
		
		if (compiledStatementMain != null) {
			try {
				compiledStatementMain.close();
			} catch (Exception e) {
			}
		}
	}

	public void initCursors() {
		try {
			QueryBuilder<NewsMain, Long> queryBuilder = DatabaseManager.INSTANCE
					.getNewsMainDao().queryBuilder();
						
			// Main news are NewsMain rows whose parentid is this rubric, sorted by ascending
			// priority.
			queryBuilder.where().eq("parentid", rubricId);
			
			queryBuilder.orderBy("priority", true);
			queryMain = queryBuilder.prepare();
			
			QueryBuilder<Rubric, Long> subQueryBuilder = DatabaseManager.INSTANCE.getRubricDao().queryBuilder();
			// The subquery yields the rubric's own id plus the ids of its direct children, so
			// latest news covers one level of sub-rubrics.
			subQueryBuilder.selectColumns("_id").where().eq("idParent", rubricId).or().eq("_id", rubricId);			
			
			QueryBuilder<NewsBloc, Long> queryBuilder1 = DatabaseManager.INSTANCE
					.getNewsBlocDao().queryBuilder();
			
			// Latest news are non-main blocks in any of those rubrics, sorted newest publication
			// date first.
			queryBuilder1.where().eq("ismain", 0L).and().in("rubricid", subQueryBuilder);
			queryBuilder1.orderBy("pubdate", false);
			queryLatest = queryBuilder1.prepare();
			
			
		} catch (Exception e) {
			// A failed prepare is only logged and refreshCursors still runs; a query that was
			// never prepared makes its compile throw, so its count becomes zero.
			e.printStackTrace();
		}
		
		refreshCursors();		
	}
	
	public void refreshCursors() {
		// Each query is compiled and counted in its own try block, so a failure in one sets only
		// its own count to zero and the other list still shows.
		closeCursors();

		try {
			compiledStatementMain = (AndroidCompiledStatement) queryMain.compile(DatabaseManager.INSTANCE.getDBConnection(), StatementBuilder.StatementType.SELECT);
			cursorMain = compiledStatementMain.getCursor();	
			mainNewsCount = cursorMain.getCount();
		} catch (Exception e) {
			mainNewsCount = 0;
		}
		
		try {
			compiledStatementLatest = (AndroidCompiledStatement) queryLatest.compile(DatabaseManager.INSTANCE.getDBConnection(), StatementBuilder.StatementType.SELECT);
			cursorLatest = compiledStatementLatest.getCursor();	
			latestNewsCount = cursorLatest.getCount();
		} catch (Exception e) {
			latestNewsCount = 0;
		}
		
		notifyDataSetChanged();
	}
	
	/**
	 * Two fixed rows (selector and first heading) are always present, and a second heading is
	 * added only when both lists have rows. Example: 3 main and 5 latest give 3 + 2 + 1 + 5 = 11
	 * rows, with the second heading at position 5.
	 */
	@Override
	public int getCount() {
		
		if (mainNewsCount == 0 && latestNewsCount == 0) {
			return 2; //главные и все новости
		}
		if (latestNewsCount == 0) {
			return mainNewsCount + 2; // главные + все
		}
		if (mainNewsCount == 0) { // latestNewsCount != 0
			return latestNewsCount + 2; // все + все
		} 
		//mainNewsCount > 0 && latestNewsCount > 0
		return mainNewsCount + 2 + 1 + latestNewsCount; //главные + разделитель + все
	}
	
	public int getCountLatest() {
		return latestNewsCount;
	}
	public int getCountMain() {
		return mainNewsCount;
	}
	
	@Override
	public Object getItem(int position) {
		return null;
	}

	/**
	 * The latest cursor is sorted newest first, so row 0 is the newest and the last row is the
	 * oldest; both methods need latestNewsCount > 0.
	 */
	public long getFirstLatestNewsPubDate () {
		return getRow(cursorLatest, 0, LATEST).getAsLong("pubdate");
	}

	public long getLastLatestNewsPubDate () {
		return getRow(cursorLatest, latestNewsCount-1, LATEST).getAsLong("pubdate");
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		return 4;
	}

	// 1000 - rubric selector, 0 - section header, 1 - first news of the list, 3 - news item
	@Override
	public int getViewType(int position) {
		if (position == 0) {
			return VIEW_TYPE_RUBRIC_SELECTOR;
		}

		if (position == 1) {
			return 0;
		} 

		// The first-news layout goes only to the first main item at position 2; when there are no
		// main news, every latest row uses the plain item layout.
		if (latestNewsCount == 0) {
			return position == 2 ? 1 : 3;
		} 
		
		if (mainNewsCount == 0) {
			return 3;
		}
		
		// With 3 main items the second heading sits at 3 + 2 = 5, right after main rows at
		// positions 2 to 4.
		if (position == mainNewsCount+2) {
			return 0;
		}
		
		return position == 2 ? 1 : 3;
		
	}

	@Override
	public boolean isEnabled(int position) {
		// Headings and the rubric selector cannot be clicked.
		int t = getViewType(position);
		return (t != 0 && t != VIEW_TYPE_RUBRIC_SELECTOR);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		int viewType = getViewType(position);

		// The selector is returned before the holder code because it carries no ViewHolder tag.
		if(viewType == VIEW_TYPE_RUBRIC_SELECTOR) {
			convertView = m_rubricSelector;
			return convertView;
		}
		
		// A holder is built only for freshly created views, and recycled views rely on already
		// carrying one.
		if (convertView == null) {
			convertView = ViewFactory.createView(getInflater(), viewType);
			ViewHolder holder = new ViewHolder();
			holder.rubric = ((TextView)convertView.findViewById(R.id.newsbloc_rubric));
			holder.delim = ((TextView)convertView.findViewById(R.id.newsbloc_delim));
			holder.title = ((TextView)convertView.findViewById(R.id.newsbloc_title));
			holder.preview = ((TextView)convertView.findViewById(R.id.newsbloc_preview));
			holder.time = ((TextView)convertView.findViewById(R.id.newsbloc_time));
			holder.source = ((TextView)convertView.findViewById(R.id.newsbloc_source));
			holder.img = ((BgImgContainer)convertView.findViewById(R.id.newsbloc_img));
			convertView.setTag(holder);
		}
		

		ViewHolder holder = (ViewHolder) convertView.getTag();

		try {
			if (viewType == 0) {
				if (position == 1 && mainNewsCount > 0) {
					holder.title.setText("ГЛАВНЫЕ НОВОСТИ");
				} else {
					holder.title.setText("АКТУАЛЬНЫЕ НОВОСТИ");
				}
				return convertView;
			}

			boolean latest;
			int dbPosition;
			Cursor cursor;
			int NEWS_TYPE;
			
			// A row belongs to the latest list when there are no main news or when it lies past
			// the second heading. Example: with 3 main items, position 6 gives latest row 6 - (3 +
			// 3) = 0, while position 4 gives main row 4 - 2 = 2.
			if (mainNewsCount == 0 || position >= mainNewsCount+3) {
				latest = true;
			} else {
				latest = false;
			}
			
			if (latest) {
				
				if (mainNewsCount == 0) {
					dbPosition = position - 2;
				} else {
					dbPosition = position - (mainNewsCount + 3);
				}
				
				cursor = cursorLatest;
				NEWS_TYPE = LATEST;
			} else {
				dbPosition = position-2;
				cursor = cursorMain;
				NEWS_TYPE = MAIN;
			}
			ContentValues row = getRow(cursor, dbPosition, NEWS_TYPE);
			// The two tables keep the article id in different columns: _id for latest blocks and
			// newsid for main news.
			holder.newId = row.getAsLong(latest ? "_id" : "newsid");
			holder.title.setText(row.getAsString("title"));
			holder.source.setText(row.getAsString("source"));
			// Only main rows fill the preview, and only when the inflated layout has a preview
			// view.
			if(NEWS_TYPE == MAIN)
				if(holder.preview != null)
					holder.preview.setText(row.getAsString("preview"));
			holder.time.setText(getDate(row));
			Long rubricId = row.getAsLong("rubricid");
			// The rubric label shows only under a parent rubric and only for a sub-rubric id found
			// in the map; when parentRubric is false, the map is not read.
			if(parentRubric && rubricIdsAndName.containsKey(rubricId)) {
				holder.rubric.setText(rubricIdsAndName.get(rubricId));
				holder.rubric.setVisibility(View.VISIBLE);
				holder.delim.setVisibility(View.VISIBLE);
			} else {
				holder.rubric.setVisibility(View.GONE);
				holder.delim.setVisibility(View.GONE);
			}
			String imgUrl = row.getAsString("image");
			NewsBlocImgLoader.displayImageIfNeed(imgUrl, holder.img, 1);

		} catch (Throwable e) {
			// Any failure while binding is logged, and the partly filled view is still returned.
			e.printStackTrace();
		}
		return convertView;
	}
	
	public static class ViewHolder {
		/**
		 * Stays -1 until the view is bound to a news row.
		 */
		public long newId=-1L;
		public TextView rubric;
		public TextView delim;
		public TextView title;
		public TextView preview;
		public TextView time;
		public TextView source; 
		public BgImgContainer img; 
	}

	@Override
	public void initCursor() {
		// Reruns the existing queries, so initCursors must already have prepared them.
		refreshCursors();
	}

	/**
	 * Requests the next older page. The window ends at the oldest loaded latest news, or at the
	 * current time when none is loaded, and the loader is asked for main news too when none exist
	 * yet; the adapter registers under rubricId to receive the result.
	 */
	@Override
	public boolean loadNextArticles() {
		if(canLoadNext) {
			RefreshLoadHelper.NEWS.addLiveObserver(rubricId, this);			
			long fromDate = 0;
			long toDate;
			if (latestNewsCount == 0) {
				toDate = System.currentTimeMillis();
			} else {
				toDate = getLastLatestNewsPubDate();
			}
			boolean isMain = mainNewsCount == 0 ? true : false;
			new NewsLoader(rubricId, false, isMain, toDate, fromDate, parentRubric).execute();
			return true;
		} else {
			return false;
		}
	}

	@Override
	public ArticleInfo[] getArticlesIds() {
		// Walks main rows and then latest rows as one sequence, switching cursor and id column
		// when i reaches mainNewsCount. Example: 2 main and 3 latest give i = 0, 1 on main rows 0,
		// 1 and i = 2 to 4 on latest rows 0 to 2.
		int sz = mainNewsCount+latestNewsCount;
		ArrayList<ArticleInfo> vect = new ArrayList<ArticleInfo>();

		String id;
		
		Cursor c = cursorMain;
		boolean latest = false;
		for(int i=0; i < sz; ++i) {
			if(i==mainNewsCount) {
				latest = true;
				c=cursorLatest;
			}
			id = latest?"_id":"newsid";
			
			int pos = latest ? i-mainNewsCount : i; 
			
			getRow(c, pos, latest?LATEST:MAIN);
			ArticleInfo ai = getArticleInfoByCursor(c, pos, id, "title", "preview", "pubdate");
			
			// Rows that yield no info are skipped, so the array can be shorter than the two counts
			// added together.
			if(ai != null)
				vect.add(ai);
		}
		
		ArticleInfo[] ids = new ArticleInfo[vect.size()];
		int pos=0;
		for(ArticleInfo ai:vect) { 
			ids[pos++]=ai;
		}
		return ids;
	}

	/**
	 * codes:
	 * 0 - success
	 * 3 - empty articles list
	 * other - error
	 */
	@Override
	public void onNewsLoad(boolean loadStart, int resultCode) {
		if (!loadStart) {
			// Only the finish callback is handled, and it drops the observer registered by
			// loadNextArticles.
			RefreshLoadHelper.NEWS.removeLiveObserver(this);
			
			// Only init sets canLoadNext back to true, so after an empty page
			// loadNextArticles returns false until the adapter is re-initialised.
			if (resultCode == 3) { // empty articles list
				canLoadNext = false;
			}
			
			// Other result codes leave the cursors and the loading flag untouched.
			if (resultCode == 0 || resultCode == 3) {
				refreshCursors();
				Article.updateArticleArray();
			}
		}
		
	}

	@Override
	public void onNewsRefresh(boolean refreshStart, int resultCode) {
		
	}

	@Override
	public Cursor[] getUsedCursors() {
		// Either entry may be null before initCursors has run.
		return new Cursor[]{cursorMain, cursorLatest};
	}
}
