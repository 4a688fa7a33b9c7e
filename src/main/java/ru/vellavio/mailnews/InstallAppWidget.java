/*
 * Shows a one-time promotional dialog for the home-screen widget on the second and tenth app
 * launch. start posts a handler message that calls check every 700 ms until check returns true.
 * check loads the top news row and the first weather record from the local database and queues
 * their images through NewsBlocImgLoader, with this object as the callback. onImageLoad stores
 * each arriving bitmap. Once the weather bitmap and the news entry (with its image, or with no
 * image URL) are both present, it opens AppWidgetDialog once and runs its animation chain, and
 * dismissing the dialog calls dismissDialog to recycle the bitmaps.
 */
package ru.vellavio.mailnews;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.j256.ormlite.android.AndroidCompiledStatement;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.StatementBuilder;

import java.util.List;

import ru.fenvelia.PackageAnimation;
import ru.pelraro.contentapps.engine.beans.MainPageNews;
import ru.vellavio.mailnews.beans.Weather;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.managers.NewsBlocImgLoader;
import ru.vellavio.mailnews.managers.PrefManager;
import ru.vellavio.mailnews.utils.Utils;
import ru.pelraro.mailnews.R;
import ru.pelraro.webimage.ImageDownloader;
import ru.pelraro.widget.AppWidgetBase;

public class InstallAppWidget implements ImageDownloader.OnImageLoad {
	static final int MSG_CHECK = 1;
	Context m_c;
	Bitmap m_weatherBitmap;
	String m_weatherUrl;
	String m_weatherText;
	/**
	 * Null until a news query returns a row; once set, check skips both queries on later passes.
	 */
	AppWidgetBase.NewsEntry m_entry;
	/**
	 * Set before the dialog opens, so later image callbacks cannot show it a second time.
	 */
	boolean m_shown;
	
	/**
	 * Returns true only when the stored launch count is exactly 2 or 10, after queuing the first
	 * check 700 ms later; any other count, for example 3, returns false and schedules nothing.
	 */
	public boolean start(Context c) {
		boolean result = true;
		m_c = c;
		
		int launch = PrefManager.INSTANCE.getLaunchCount();
		if(launch == 2 || launch == 10) {
			sendDelayed(MSG_CHECK);	
		} else
			result = false;
		
		return result;
	}
	
	void sendDelayed(int msg) {
		// Posts MSG_CHECK with a 700 ms delay whatever value is passed in.
		m_handler.sendEmptyMessageDelayed(MSG_CHECK, 700);
	}
	
	Handler m_handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_CHECK:
				// A false result re-posts the message, so checks repeat every 700 ms; a true
				// result ends the loop, and the image callbacks decide when the dialog appears.
				if(!check()) {
					sendDelayed(MSG_CHECK);
					return;
				}
				break;
			}
		}
	};
	
	/**
	 * Promoted news (section 2) is tried first and section 4 is the fallback. On the first pass
	 * both the news and the weather lookups must succeed; once m_weatherUrl is set, later passes
	 * return the news lookup result. Any Throwable, including a null query from the builders
	 * below, yields false, so the handler retries.
	 */
	boolean check() {
		boolean fill = true;
		try
		{
			if(m_entry == null)
			{
				// The compiled statement is cast to the Android type so fillEntry can read its
				// Cursor directly, and it is closed once the row has been copied.
				AndroidCompiledStatement stat = (AndroidCompiledStatement)getPromoutedNewsQuery().compile(
					DatabaseManager.INSTANCE.getDBConnection(), StatementBuilder.StatementType.SELECT);
				
				fill = fillEntry(stat);	
				stat.close();
				
				if(!fill) {
					stat = (AndroidCompiledStatement) getCategoriesNewsQuery().compile(
						DatabaseManager.INSTANCE.getDBConnection(), StatementBuilder.StatementType.SELECT);
					fill = fillEntry(stat);
					stat.close();
				}
			}
			
			// Runs on every pass while the news image is still missing, so the load can be
			// requested again before the first one arrives.
			if(m_entry != null && m_entry.bitmap == null)
				NewsBlocImgLoader.INSTANCE.load(new ImageDownloader.LoadBitmap(m_entry.bitmapUrl, this));
			
			if(m_weatherUrl == null) {
				// The news result is held aside so that an empty weather table forces false even
				// when a news row was found; for example, news found with no weather rows gives
				// false and another retry.
				boolean newsFound = fill;
				fill = false;
				List<Weather> list = DatabaseManager.INSTANCE.getWeather();
				if(list.size() > 0) {
					Weather w = list.get(0);
					m_weatherUrl = w.getImage();
					m_weatherText = w.getDegree() + "°C";
					NewsBlocImgLoader.INSTANCE.load(new ImageDownloader.LoadBitmap(m_weatherUrl, this));
					fill = newsFound;
				}
			}
		}
		catch (Throwable e)
		{
			fill = false;
		}
		
		return fill;
	}
	
	/**
	 * Copies only the first cursor row into m_entry through ContentValues; an empty result or any
	 * exception leaves m_entry unchanged and returns false.
	 */
	boolean fillEntry(AndroidCompiledStatement stat) {
		boolean found = false;
		try {
			Cursor c = stat.getCursor();
			if (c.moveToFirst()) {
				ContentValues row = new ContentValues(c.getColumnCount());
				DatabaseUtils.cursorRowToContentValues(c, row);
				m_entry = AppWidgetBase.NewsEntry.fromContentValues(row);
				found = true;
			}
		} catch (Throwable e) {
		}

		return found;
	}
	
	/**
	 * Fills the dialog views from loaded state, which onImageLoad ensures includes m_entry and the
	 * weather bitmap, and hides the news icon when no news image arrived.
	 */
	void showWidgetAnim() {
		final AppWidgetDialog m_dlg = new AppWidgetDialog(m_c, this);
		final View v = m_dlg.getView();
		
		((TextView)v.findViewById(R.id.news_text)).setText(m_entry.title);
		((TextView)v.findViewById(R.id.weather_text)).setText(m_weatherText);
		((ImageView)v.findViewById(R.id.weather_icon)).setImageBitmap(m_weatherBitmap);
		v.findViewById(R.id.image_load_progress).setVisibility(View.GONE);
		
		v.findViewById(ru.pelraro.widget.R.id.top_text).setVisibility(View.GONE);
		
		ImageView iv = (ImageView)v.findViewById(R.id.news_icon);
		if(m_entry.bitmap != null)
			iv.setImageBitmap(m_entry.bitmap);
		else
			iv.setVisibility(View.GONE);

		try {
			m_dlg.show();
		} catch (Throwable e) {
			// If show throws, the method returns before any animation starts or click handler is
			// set.
			return;
		}
		
		// The animations chain through onAnimEnd: the end of the widget grow animation reveals the
		// top text and starts its hint animation, and the end of that hint enables tap-to-dismiss.
		PackageAnimation pa = new PackageAnimation(v)
		{
			@Override
			protected void onAnimEnd(int id) {
				super.onAnimEnd(id);
				switch (id) 
				{
				case ru.pelraro.widget.R.anim.load_hint_graph_anim:
					v.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							m_dlg.dismiss();	
						}
					});
					
					// The market link appears only when Utils.isAppInSDCard returns true for this
					// app.
					if(Utils.isAppInSDCard(m_c)) {
						View bt = v.findViewById(ru.pelraro.widget.R.id.bottom_text); 
						bt.setVisibility(View.VISIBLE);
						bt.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								Utils.goMarket(m_c, "ru.pelraro.widget");
							}
						});
					}
					break;

				case ru.pelraro.widget.R.anim.grow_from_left_to_right:
					v.findViewById(ru.pelraro.widget.R.id.top_text).setVisibility(View.VISIBLE);
					startAnimation(ru.pelraro.widget.R.id.top_text, ru.pelraro.widget.R.anim.load_hint_graph_anim);
					break;
				}
			}
		};
		
		// Both animations start together, one on the whole dialog view and one on the widget child
		// view, whose end drives the chain above.
		pa.startAnimation(v, ru.pelraro.widget.R.anim.move_left_right);
		pa.startAnimation(ru.pelraro.widget.R.id.widget, ru.pelraro.widget.R.anim.grow_from_left_to_right);
	}
	
	/**
	 * Called from AppWidgetDialog.dismiss before the dialog closes; it recycles the news image
	 * through the entry and the weather bitmap, so neither may be drawn afterwards.
	 */
	void dismissDialog() {
		if(m_entry.bitmap != null) {
			m_entry.recycle();
		}
		
		if(m_weatherBitmap != null) {
			m_weatherBitmap.recycle();
		}
	}
	
	/**
	 * Selects rows whose section is 2, lowest priority value first; any failure returns null,
	 * which makes check fail and retry.
	 */
	public static PreparedQuery<MainPageNews> getPromoutedNewsQuery() {
		PreparedQuery<MainPageNews> query = null;
		
		try {
			Dao<MainPageNews, Long> dao = DatabaseManager.INSTANCE.getMainPageNewsDao();
			QueryBuilder<MainPageNews, Long> qb = dao.queryBuilder();		
			qb.where().in("section", 2);
			qb.orderBy("priority", true);
			query = qb.prepare();
		} catch (Throwable e) {
		}
		
		return query;
	}
	
	/**
	 * Selects section 4 rows in the same priority order; check uses it only when section 2 yields
	 * no row.
	 */
	public static PreparedQuery<MainPageNews> getCategoriesNewsQuery() {
		PreparedQuery<MainPageNews> query = null;
		
		try {
			Dao<MainPageNews, Long> dao = DatabaseManager.INSTANCE.getMainPageNewsDao();
			QueryBuilder<MainPageNews, Long> qb = dao.queryBuilder();		
			qb.where().in("section", 4);
			qb.orderBy("priority", true);
			query = qb.prepare();
		} catch (Throwable e) {
		}
		
		return query;
	}
	
	@Override
	public void onImageLoad(ImageDownloader.LoadBitmap lb) {
		String url = lb.url;
		Bitmap bitmap = lb.bitmap;
			
		// The URL is tested against both stored URLs, so one image can fill both slots if they
		// share a URL.
		if(url == m_weatherUrl || url.equals(m_weatherUrl))
			m_weatherBitmap = bitmap;
		
		if(m_entry != null && (url == m_entry.bitmapUrl || url.equals(m_entry.bitmapUrl))) {
			m_entry.bitmap = bitmap;
		}
		
		if(m_weatherBitmap == null || m_entry == null || m_shown)
			return;
		
		// With no news image URL the dialog opens on the weather image alone; otherwise it waits
		// for the news bitmap as well.
		if(m_entry.bitmap != null || TextUtils.isEmpty(m_entry.bitmapUrl)) {
			m_shown = true;
			showWidgetAnim();	
		}
	}
	
	/**
	 * Inflates the widget dialog layout once in the constructor and routes every dismiss through
	 * the owner's dismissDialog first.
	 */
	static class AppWidgetDialog extends Dialog {
		InstallAppWidget m_aw;
		View m_view;
		
		public AppWidgetDialog(Context context, InstallAppWidget aw) {
			super(context, R.style.CustomDialogTheme);
			m_aw = aw;
			
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			m_view = inflater.inflate(ru.pelraro.widget.R.layout.widget_dialog_layout, null);
			setContentView(m_view);
		}
		
		@Override
		public void dismiss() {
			m_aw.dismissDialog();
			super.dismiss();
		}
		
		public final View getView() {
			return m_view;
		}
	}

}
