/*
 * Builds the rows of a list block that shows weather and traffic: a swipeable weather pager with
 * page dots, a traffic row, or a placeholder. refresh starts a background WeatherLoader that reads
 * both from the database. On the UI thread the loader stores the traffic data, passes the weather
 * list to WeatherListAdapter, moves the pager to the chosen city's page and calls
 * notifyDataSetChanged. getCount, getViewType and getView then decide the rows, and every gallery
 * row shares the pager, container and dots built once in the constructor. Clicks routed to onClick
 * open an external site after a confirmation dialog.
 */
package ru.pelraro.mailnews.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.vellavio.mailnews.beans.JamUp;
import ru.vellavio.mailnews.beans.Weather;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;
import ru.vellavio.mailnews.managers.NewsBlocImgLoader;
import ru.vellavio.mailnews.utils.Utils;
import ru.vellavio.mailnews.utils.ViewFactory;
import ru.pelraro.activity.SelectCityActivity;
import ru.pelraro.mailnews.Flurry;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.widgets.BgImgContainer;
import ru.pelraro.mailnews.widgets.Dots;
import ru.pelraro.mailnews.widgets.InnerWeatherViewPager;

public class WeatherAdapter extends OptimizedBaseAdapter implements View.OnClickListener {
	
	/**
	 * View id given to the traffic row so onClick can tell it apart from other click sources.
	 */
	private static final int JAM_UP_ID = 1;
	
	private JamUp jamUp;
	
	private InnerWeatherViewPager gallery;
	private LinearLayout galleryContainer;
	
	private WeatherListAdapter weatherListAdapter;
	
	private WeatherLoader loader;
	

	/**
	 * initGallery must run before refresh, because the loader's onPostExecute uses
	 * weatherListAdapter, gallery and dots.
	 */
	public WeatherAdapter(Context context) {
		super(context);
		initGallery(context);
		refresh();
	}
	
	private Dots dots;

	private void initGallery(final Context context) {
		gallery = new InnerWeatherViewPager(context, this);
		gallery.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Page 0 and the last page are copies of the last and first items; landing on one
				// jumps without animation to the matching real page, so swiping wraps around. With
				// 3 items there are 5 pages, and selecting page 4 jumps to page 1.
				int target = weatherListAdapter.getRepos(position);
				if (target != position)
				{
					gallery.setCurrentItem(target, false);
				}
				// Dots are indexed by data item, not pager page, so the page is mapped back; page
				// 4 of 5 gives item 0.
				dots.setSelected(weatherListAdapter.getRealPos(position));						
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		
		gallery.setOffscreenPageLimit(7);
		
		gallery.setLayoutParams(
				new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, 
						LinearLayout.LayoutParams.WRAP_CONTENT));
		weatherListAdapter = new WeatherListAdapter(context);
		gallery.setAdapter(weatherListAdapter);
		
		galleryContainer = new LinearLayout(context);
		// The container is returned directly as a list row, hence the AbsListView layout params.
		galleryContainer.setLayoutParams(
				new AbsListView.LayoutParams(
						AbsListView.LayoutParams.MATCH_PARENT, 
						AbsListView.LayoutParams.WRAP_CONTENT));
		galleryContainer.setGravity(Gravity.CENTER_HORIZONTAL);
		galleryContainer.setOrientation(LinearLayout.VERTICAL);
		galleryContainer.addView(gallery);
		
		dots = new Dots(context);
    	dots.setLayoutParams(	new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		// Starts with no dots; the loader sets the real count and selection.
		dots.initDots(0, 0);
		galleryContainer.addView(dots);
	}
	
	public void refresh() {
		// A cancelled AsyncTask does not run onPostExecute, so only the newest load updates the
		// fields.
		if (loader != null) {
			loader.cancel(true);
		}
		loader = new WeatherLoader();
		loader.execute();
	}
	
	@Override
	public int getCount() {
		// weatherListAdapter is assigned only in initGallery, so once the constructor has run the
		// result is 2 when jamUp is loaded and 1 otherwise.
		int allCount = 0;
		if (jamUp != null) {
			allCount++;
		}
		if (weatherListAdapter != null) {
			allCount++;
		}
		if (allCount == 0) {
			allCount++; //default view
		}
		return allCount;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public int getViewTypeCount() {
		return 5;
	}
	
	@Override
	public int getViewType(int position) {
		// Branches are checked in order: no weather but more than one row gives type 20, a city
		// settings button; no network gives 21; a single row with neither traffic nor weather
		// gives 14; otherwise row 0 with weather is the gallery (6) and any other row is traffic
		// (11).
		if (position == 0 && weatherListAdapter.getCount() == 0 && getCount() > 1) {
			return 20;
		}
		if (position == 0 && !NetworkReachableChecker.INSTANCE.isReachable()) {
			return 21;
		}
		if (getCount() == 1 && jamUp == null && (weatherListAdapter.getCount() == 0 || weatherListAdapter == null)) {
			return 14; //при пустой выдаче у нас гет count всегда == 1, из-за этого рисуется отклик. Предотвращаем это 
		}
		return ((position == 0) && (weatherListAdapter != null) && (weatherListAdapter.getCount() != 0)) ? 6 : 11;
	}
	
	@Override
	public boolean isEnabled(int position) {
		// Only the gallery row is enabled for list clicks.
		return getViewType(position) == 6;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not reused; each call creates a view through ViewFactory, and the gallery
		// row discards it for the shared container.
		int viewType = getViewType(position);
		View v = ViewFactory.createView(getInflater(), viewType);
		
		if (viewType == 20) {
			Button b = (Button) v.findViewById(R.id.button);
			b.setText(R.string.settings_cities);
			b.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					v.getContext().startActivity(new Intent(v.getContext(), SelectCityActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				}
			});
		}
		
		if (viewType == 11) {
			String cityFormatted;
			String addCityName = Utils.getWeatherCityName();
			
			TextView city = (TextView) v.findViewById(R.id.city);
			// Traffic data applies when no city is chosen or the chosen city equals the traffic
			// city. With chosen city "A" and traffic city "B", the row reads "(A)  " plus the
			// no-info text, and its content is hidden.
			boolean city_ok = (!TextUtils.isEmpty(addCityName)  && addCityName.equals(jamUp.getCity()))  || TextUtils.isEmpty(addCityName);

			String cityName =  !TextUtils.isEmpty(addCityName) ? addCityName : jamUp.getCity();
			cityFormatted = "(" + cityName + ")  ";
			View content = v.findViewById(R.id.jam_content);
			
			if (!city_ok) {
				cityFormatted += v.getContext().getString(R.string.no_info);
			}
			
			content.setVisibility(city_ok ? View.VISIBLE : View.GONE);
			
			city.setText(cityFormatted);
				
			if (city_ok) {
				TextView grade = (TextView) v.findViewById(R.id.grade); 
				grade.setText(String.valueOf(jamUp.getGrade()));
				grade.setTextColor(jamUp.getColor());
				BgImgContainer lightP = (BgImgContainer) v.findViewById(R.id.light);
				NewsBlocImgLoader.displayImageIfNeed(jamUp.getImage(), lightP, 5);
				TextView comment = (TextView) v.findViewById(R.id.comment); 
				comment.setText(jamUp.getComment());
				ImageView arrow = (ImageView) v.findViewById(R.id.arrow); 
				// A negative trend shows the down arrow; zero or positive shows the up arrow.
				if (jamUp.getTrend() < 0) {
					arrow.setImageResource(R.drawable.icn_ar_down);
				} else {
					arrow.setImageResource(R.drawable.icn_ar_up);
				}
			}
			v.setId(JAM_UP_ID);
			v.setOnClickListener(this);
		
		} else if (viewType == 6) {
			// The same container instance is returned for every gallery row, so the pager keeps
			// its page across list rebinds.
			v = galleryContainer;
			
		} 
		return v;
	}
	
	@Override
	public void onClick(View v) {
		String link;
		// Any view without JAM_UP_ID opens the weather site.
		if (v.getId() == JAM_UP_ID) {
			link = "http://m.maps.pelraro.ru/?z=10&j=1";
			Flurry.eventInformers("Open_Traffic_Site");
		} else {
			link = "http://m.pogoda.pelraro.ru/";
			Flurry.eventInformers("Open_Wheather_Site");
		}
		
		// The array supplies the title at index 0 and the positive and negative button labels at 1
		// and 2.
		final String[] alertText = v.getContext().getApplicationContext().getResources().getStringArray(R.array.alert_ExtLink);
		AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
		builder.setTitle(alertText[0]);

		final String ln = link;
		final View vv = v;
		builder.setPositiveButton(alertText[1], new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(ln));
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				vv.getContext().getApplicationContext().startActivity(i);
			}
		});
		builder.setNegativeButton(alertText[2], new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
			}
		});
		// Errors while creating or showing the dialog are ignored, so a click does not throw from
		// here.
		try{
			AlertDialog dial = builder.create();
			dial.show();
		}catch(Throwable t){
		}
	}

	@Override
	public void initCursor() {
		// Data is reloaded through the loader, not a cursor, which is why getUsedCursors returns
		// null.
		refresh();
	}

	@Override
	public Cursor[] getUsedCursors() {
		return null;
	}
	
	private class WeatherLoader extends AsyncTask<Void, Void, Void> {

		private List<Weather> weatherResult = new ArrayList<Weather>();
		private JamUp jamUpResult;
		
		@Override
        protected Void doInBackground(Void...params) {
			// Both reads share one try block. If getWeather throws after getJamUp succeeds, the
			// traffic result is kept and the weather list stays empty.
			try {
        		jamUpResult = DatabaseManager.INSTANCE.getJamUp();
        		weatherResult = DatabaseManager.INSTANCE.getWeather();
			} catch (Exception e) {
			}
	        return null; 
		}
		
		@Override
        protected void onPostExecute(Void result) {
			// Runs on the UI thread, which is the only place the shared fields are replaced.
			jamUp = jamUpResult;
			weatherListAdapter.setObjects(weatherResult);
			int position = 0;
    		if (!Utils.isEmptyOrNull(weatherResult)) 
    		{
    			// The saved city's data index is turned into a pager page before moving; for
    			// example, index 1 becomes page 2.
    			position = Utils.getWeatherPos(weatherResult);
    			gallery.setCurrentItem(weatherListAdapter.getMovePos(position));
    		}
    		// With an empty list the dots are reset to none, with position 0.
    		dots.initDots(weatherResult.size(), position);
    		notifyDataSetChanged();
        }
	}

}
