/*
 * Feeds a news list from one cursor over the main page news table, sorted by ascending priority.
 * Each row's section picks a layout type, and the row's title, source, time and image are bound
 * into recycled row views. The last row of the selection can mark a run of trailing rows as
 * galleries; those rows are not list rows but are loaded into a horizontal pager with page dots.
 * That pager's container is the single view returned for section 5 rows while images are enabled,
 * just as the informer view is returned for section 7 rows. initCursor must run after construction
 * and before the list is shown, since it prepares the query and its first refreshCursor fills the
 * counts getCount uses.
 */
package ru.pelraro.mailnews.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.j256.ormlite.android.AndroidCompiledStatement;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.StatementBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

import ru.pelraro.contentapps.engine.beans.GalleriesBloc;
import ru.pelraro.contentapps.engine.beans.MainPageNews;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.interfaces.ArticleArray;
import ru.vellavio.mailnews.interfaces.ArticleArray.ArticleInfo;
import ru.vellavio.mailnews.managers.NewsBlocImgLoader;
import ru.vellavio.mailnews.managers.PrefManager;
import ru.vellavio.mailnews.utils.ViewFactory;
import ru.pelraro.activity.Gallery;
import ru.pelraro.activity.Main;
import ru.pelraro.ctrl.Informer;
import ru.pelraro.mailnews.Flurry;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.widgets.BgImgContainer;
import ru.pelraro.mailnews.widgets.Dots;
import ru.pelraro.mailnews.widgets.InnerViewPager;

/**
 * Адаптер списка ленты новостей основного домашнего окна
 */
public class MainPageListAdapter extends OptimizedBaseAdapter {

	/**
	 * Informer row params when hidden: full width but one pixel tall, so the row keeps its list
	 * position but shows nothing; shownParams below lets it size to its content.
	 */
	private final static AbsListView.LayoutParams hidenParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1);
	private final static AbsListView.LayoutParams shownParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);

	/**
	 * Caches a row's child views, found once and kept in the view's tag, so rebinding a recycled
	 * row skips the lookups; each setter does nothing when the layout lacks that view.
	 */
	private static class ViewHolder {
		public TextView title;
		public TextView preview;
		public TextView time;
		public TextView source;
		public BgImgContainer img;

		public void setTitle(String title) {
			if ( this.title != null )
				this.title.setText(title);
		}

		public void setPreview(String preview) {
			if ( this.preview != null )
				this.preview.setVisibility(View.GONE);
		}

		public void setTime(String time) {
			if ( this.time != null )
				this.time.setText(time);
		}

		public void setSource(String source) {
			if ( this.source != null )
				this.source.setText(source);
		}

	}

	/** Курсор основной выборки */
	private Cursor cursor;
	/**
	 * cursor comes from this statement, which is closed before each recompile and in close().
	 */
	private AndroidCompiledStatement compiledStatement;
	/**
	 * Prepared in initCursor and re-run by every refreshCursor; if preparing fails it is left as
	 * it was (null on the first call), and refreshCursor then ends in its catch with empty counts.
	 */
	private PreparedQuery<MainPageNews> query;
	/** Общее количество элементов списка включая элементы с галереями. */
	private int allCount = 0;
	/** Количество элементов ленты, которые являются галереями (последние записи выборки). */
	private int galleriesCount = 0;
	/**
	 * Vertical container holding the gallery pager above its dots; the same instance is returned
	 * for every gallery row, so getView never recycles or rebuilds it.
	 */
	private LinearLayout galleryContainer;
	private InnerViewPager gallery;
	private MainPageGalleryAdapter mainPageGalleryAdapter;
	private Dots dots;
	/** Информеры здесь же для удобства. */
	private Informer informer; 
	private boolean informersChecked;
	
	public MainPageListAdapter(Context context)
	{
		super(context);
		// The gallery views are built before any cursor exists and stay empty until refreshCursor
		// supplies gallery beans.
		initGallery(context);
		informersChecked = PrefManager.INSTANCE.isMainPageInformersChecked();
		// initCursor calls refreshInformers, which uses this informer, so initCursor must follow
		// construction.
		informer = new Informer(context);
	}

	private void initGallery(Context context) {
		galleryContainer = new LinearLayout(context);
		galleryContainer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,AbsListView.LayoutParams.WRAP_CONTENT));
		galleryContainer.setGravity(1); //CENTER_HORIZONTAL
		galleryContainer.setOrientation(LinearLayout.VERTICAL);
		galleryContainer.setBackgroundResource(R.drawable.bg_gallery);

		// A page with no tag opens the photo section in the Main activity; otherwise its tag is
		// read as a Long gallery id and that gallery is opened. The analytics event is sent first
		// in both cases.
		gallery = new InnerViewPager(context, new View.OnClickListener(){
			
			@Override
			public void onClick(View v) {
				Flurry.eventMainGallery(mainPageGalleryAdapter.getPositionByTag(v.getTag()));
				if(v.getTag() == null)
					((Main)v.getContext()).openItem(R.string.sideBar_photo, true);
				else{
					Long id = (Long) v.getTag();
					Gallery.run(v.getContext(), id);
				}
			}
		});
		gallery.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public void onPageSelected(int i) {
				// Dots are shifted by one against data positions: the last data item lights dot 0
				// and any other item lights pos+1. With 3 galleries, data 2 gives dot 0, data 0
				// gives dot 1, data 1 gives dot 2.
				int pos = mainPageGalleryAdapter.getDataPosition(i);
				if(pos == mainPageGalleryAdapter.getDataCount()-1)
					dots.setSelected(0);
				else
					dots.setSelected(pos+1);
			}
			public void onPageScrolled(int arg0, float arg1, int arg2) {}
			public void onPageScrollStateChanged(int state){}
		});
		
		// setGalleryLayout and the page margin read sizes from this adapter, so it must exist
		// before they run.
		mainPageGalleryAdapter = new MainPageGalleryAdapter(context);
		setGalleryLayout();
		gallery.setCurrentItem(mainPageGalleryAdapter.getCount() - 1, false);
		gallery.setPageMargin(mainPageGalleryAdapter.getPageMargin());
		gallery.setOffscreenPageLimit(1);
		gallery.setAdapter(mainPageGalleryAdapter);
		galleryContainer.addView(gallery);
		dots = new Dots(context);
		dots.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// No dots until refreshCursor knows how many galleries there are.
		dots.initDots(0, 0);
		galleryContainer.addView(dots);
	}
	
	@Override
	public void close() {
		super.close();
		mainPageGalleryAdapter.clear();
		try {
			compiledStatement.close();
		} catch (Exception e) {
		}
	}

	@Override
	public void initCursor() {
		refreshInformers();
		try {
			query = DatabaseManager.INSTANCE.getMainPageNewsDao().queryBuilder().orderBy("priority", true).prepare(); 
		} catch (Exception e) {
		}
		refreshCursor();
	}
	
	/**
	 * Closes the previous statement, compiles the prepared query anew on the DatabaseManager
	 * connection and takes a fresh cursor, whose row count becomes allCount.
	 */
	public void refreshCursor() {
		if (compiledStatement != null)
			try {
				compiledStatement.close();
			} catch (Exception e) {}
		try {
			compiledStatement = (AndroidCompiledStatement)
	        		query.compile(DatabaseManager.INSTANCE.getDBConnection(), 
	            StatementBuilder.StatementType.SELECT);
			
			cursor = compiledStatement.getCursor();
			allCount = cursor.getCount();
			// The last row of the selection decides whether galleries exist. If it has section 6,
			// its "sectionfirst" column holds how many trailing rows are galleries. Any exception
			// here, including on an empty cursor, falls to the catch and resets both counts, so
			// the list shows nothing. An empty cursor's row -1 isn't read: getRow's retry would
			// reopen the cursor through initCursor, which comes back here, again and again.
			ContentValues cv = allCount == 0 ? null : getRow(cursor, allCount - 1);
			galleriesCount = 0;
			if(cv.getAsInteger("section") == 6) {
				// Example: 20 rows whose last row has section 6 and sectionfirst 3 mean rows 17,
				// 18 and 19 are galleries, and getCount gives 17.
				galleriesCount = cv.getAsInteger("sectionfirst");
				ArrayList<GalleriesBloc> galleryBeans = new ArrayList<GalleriesBloc>(galleriesCount);
				// i runs from galleriesCount down to 1, so rows are read from allCount -
				// galleriesCount up to the last row, and the beans keep the selection order.
				for (int i = galleriesCount; i > 0; i--) // последние столько записей - галереи. 
				{
					GalleriesBloc bean = new GalleriesBloc();
					cv = getRow(cursor, allCount - i); // получим ряд с конца
					bean.setId(cv.getAsLong("newsid"));
					bean.setTitle(cv.getAsString("title"));
					bean.setImage(cv.getAsString("image"));
					// In these rows the parentid column carries the gallery's photo count.
					bean.setPhotoCount(cv.getAsLong("parentid").intValue()); 
					galleryBeans.add(bean);
				}
				gallery.setPageWithoutScroll(galleryBeans.size());
				mainPageGalleryAdapter.setObjects(galleryBeans);
				// Dots reset to the new data count with dot 0 lit, matching the shift used in
				// onPageSelected.
				dots.initDots(mainPageGalleryAdapter.getDataCount(), 0);
			}
		} catch (Exception e){
			allCount = 0;
			galleriesCount = 0;
		}
		// Any Throwable raised while notifying is swallowed, so refreshCursor always returns
		// normally from here.
		try {
			this.notifyDataSetChanged();
		}catch(Throwable e)
		{}
	}
	
	/**
	 * Re-reads the preference; a shown informer reloads its data, while a hidden one only
	 * collapses to the one-pixel params and is not reloaded.
	 */
	public void refreshInformers()
	{
		informersChecked = PrefManager.INSTANCE.isMainPageInformersChecked();
		if( informersChecked )
		{
			informer.setLayoutParams(shownParams);
			informer.reloadData();
		}
		else
			informer.setLayoutParams(hidenParams);
	}

	@Override
	public int getCount() {
		// Gallery rows at the end of the selection are excluded, so positions 0 to getCount()-1
		// index straight into cursor rows.
		return allCount - galleriesCount;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Type 0 rows, the informer and the gallery row report id 0; every other row reports its
		// newsid.
		int viewType = getViewType(position);
		if (viewType == 0 
				|| viewType == 17
				|| viewType == 6)
			return 0L;
		else{
			ContentValues row = this.getRow(cursor, position);
			return row.getAsLong("newsid");
		}
	}

	@Override
	public int getViewType(int position){
		ContentValues row = this.getRow(cursor, position);
		boolean sectionFirst = row.getAsInteger("sectionfirst") == 1;
		String imgUrl = row.getAsString("image");
		int section = row.getAsInteger("section");
		switch (section)
		{
			case 2:
			case 3:
				if (PrefManager.INSTANCE.imagesEnabled && sectionFirst && !"".equals(imgUrl)) {
					return 4;
				}
				return 2;
			case 4:
				return sectionFirst && !"".equals(imgUrl) ? 1 : 2;
			case 5:
				return PrefManager.INSTANCE.imagesEnabled ? 6 : 14;
			case 7:
				return 17;
			default:
				return 0;
		}
	}

	@Override
	public int getViewTypeCount() {
		return 6;
	}

	@Override
	public boolean isEnabled(int arg0) {
		// Type 0 rows, from sections with no layout of their own, can't be clicked.
		int viewtype = getViewType(arg0); 
		return viewtype != 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		int viewtype = getViewType(position);
		// Gallery and informer rows return their shared views and never use convertView; other
		// types reuse convertView or inflate a view for the type through ViewFactory.
		if ( viewtype == 6)
			return galleryContainer;
		else if (viewtype == 17)
			return informer;
		else
		if (v == null)
			v = ViewFactory.createView(getInflater(), viewtype);

		ViewHolder holder = (ViewHolder)v.getTag();
		if (holder == null) {
			holder = new ViewHolder();
			holder.title = (TextView)v.findViewById(R.id.newsbloc_title);
			holder.preview = (TextView)v.findViewById(R.id.newsbloc_preview);
			holder.time = (TextView)v.findViewById(R.id.newsbloc_time);
			holder.source = (TextView)v.findViewById(R.id.newsbloc_source);
			holder.img = (BgImgContainer)v.findViewById(R.id.newsbloc_img);
			v.setTag(holder);
		}

		ContentValues row = this.getRow(cursor, position);
		holder.setTitle(row.getAsString("title"));
		holder.setSource(row.getAsString("source"));
		holder.setPreview(row.getAsString("preview"));
		holder.setTime(getDate(row));
		String imgUrl = row.getAsString("image");
		// Type 4 rows request a double-width image; every other type asks for width 1.
		int imgWidth = viewtype==4 ? 2 : 1; 
		NewsBlocImgLoader.displayImageIfNeed(imgUrl, holder.img, imgWidth);
        return v;
	}

	@Override
	public ArticleArray.ArticleInfo[] getArticlesIds(){
		// Collects rows with sections 2, 3 and 4, the ones getViewType maps to article layouts 1,
		// 2 and 4, in list order; gallery rows past getCount are never read.
		Vector<ArticleInfo> ar = new Vector<ArticleArray.ArticleInfo>(10);
		int viewtype;
		int cnt = getCount();
		for (int i = 0; i < cnt; i++) {
			ContentValues row = this.getRow(cursor, i);
			viewtype = row.getAsInteger("section");
			if(viewtype == 3 || viewtype == 2 || viewtype == 4){
				ar.add(new ArticleInfo(row.getAsLong("newsid"), row.getAsString("title"), row.getAsString("preview"), row.getAsLong("pubdate")));
			}
		}
		ArticleInfo[] ids = new ArticleInfo[ar.size()];
		int pos = 0;
		for(ArticleInfo val : ar){
			ids[pos++] = val;
		}

		return ids;
	}

	@Override
	public Cursor[] getUsedCursors() {
		// Holds null until refreshCursor first obtains a cursor.
		return new Cursor[] {cursor};
	}

	/**
	 * Gives the pager the gallery adapter's computed width and item height, centred horizontally;
	 * runs at construction and after each configuration change.
	 */
	void setGalleryLayout() {
		int w = mainPageGalleryAdapter.getGalleryWidth();
		int h = mainPageGalleryAdapter.getItemSize();
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w,h);
		lp.gravity = 1; //CENTER_HORIZONTAL;
		gallery.setLayoutParams(lp);
	}

	public void onConfigurationChanged(Configuration newConfig) {
		// пересчитываем размеры галереи под новую конфигурацию экрана
		if (mainPageGalleryAdapter != null){
			// calcScreen must run before setGalleryLayout, which reads the adapter's recomputed
			// sizes.
			mainPageGalleryAdapter.calcScreen();
			setGalleryLayout();
			mainPageGalleryAdapter.notifyDataSetChanged();
		}
		informer.makeLayout();
	}
	
}
