/*
 * Pager adapter that builds one page per weather item and arranges them as a circular strip.
 * setObjects inflates every page up front, with a copy of the last item placed before the first
 * and a copy of the first after the last. The mapping methods convert between pager pages and data
 * indexes so WeatherAdapter can move the pager, jump off the copy pages and select dots. They read
 * m_data and count, so setObjects must run before they are called.
 */
package ru.pelraro.mailnews.adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.vellavio.mailnews.beans.Weather;
import ru.vellavio.mailnews.managers.NewsBlocImgLoader;
import ru.vellavio.mailnews.utils.Utils;
import ru.pelraro.mailnews.CircularPagerHelper;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.widgets.BgImgContainer;

public class WeatherListAdapter extends PagerAdapter {

	CircularPagerHelper m_ch;
	List<Weather> m_data;
	
	private LayoutInflater inflater;
	
	public WeatherListAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		m_ch = new CircularPagerHelper();
		pages = new ArrayList<View>(0);
	}
	
	/**
	 * The city line uses the globally chosen weather city, not a field of the item. A label with
	 * no space gets the today prefix.
	 */
	public View createPage(Weather weather) {
		View v = inflater.inflate(R.layout.weather, null);
		TextView city = (TextView) v.findViewById(R.id.city);
		city.setText("(" + Utils.getWeatherCityName() + ")");

		String txt = weather.getLabel();
		if (!TextUtils.isEmpty(txt) && txt.indexOf(' ') < 0) {
			txt = v.getContext().getString(R.string.today_prefix) + " " + txt;
		}
		
		((TextView)v.findViewById(R.id.label)).setText(txt);
		((TextView)v.findViewById(R.id.grade)).setText(weather.getDegree());
		((TextView)v.findViewById(R.id.description)).setText(weather.getDescription());
		((TextView)v.findViewById(R.id.detail)).setText(weather.getDetail());
		BgImgContainer img = (BgImgContainer) v.findViewById(R.id.light);
		NewsBlocImgLoader.displayImageIfNeed(weather.getImage(), img, 5);
		return v;
	}
	
	List<View> pages;
	int count;
	
	public void setObjects(List<Weather> data) {
		m_data = data;
		pages.clear();
		// With n items there are n+2 pages, and page i shows item getRealPos(i); for 3 items the
		// pages show items 2, 0, 1, 2, 0. An empty list gives no pages.
		count = (data.size() == 0) ? 0 : (m_data.size() + 2);
		for (int i = 0; i < count; i++)
			pages.add(createPage(m_data.get(getRealPos(i))));
		notifyDataSetChanged();
	}
	
    @Override
    public int getCount() {
        return pages.size();
    }
    
    
    public int getMovePos(int pos) {
    	// Maps a data index to its page by adding one, so item 0 goes to page 1; the last index
    	// maps to page count-1.
    	return (pos == m_data.size()-1) ? count-1 : pos+1;
    }
    
    
    public int getRepos(int pos) {
    	// Edge copies map to the real page that shows the same item: page 0 goes to count-2, and
    	// page count-1 goes to 1.
    	return (pos == 0) ? count - 2 : (pos == count - 1) ? 1 : pos;
    }
    
    
    public int getRealPos(int pos) {
    	// Inverse of the page layout: page 0 gives the last index, the last page gives 0, and any
    	// other page gives pos-1.
    	return (m_data.size() == 0) ? m_data.size() - 1 : (pos == 0) ? m_data.size() - 1 : (pos == count - 1) ? 0 : pos - 1;
    }
    
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pages are prebuilt, so this only attaches the view, and destroyItem only detaches it.
        View v = pages.get(position);
        ((ViewPager) container).addView(v);
        return v;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
    
    
    @Override
    public int getItemPosition(Object object) {
      // POSITION_NONE makes the pager drop and re-add every page after notifyDataSetChanged,
      // because setObjects replaces all page views.
      return POSITION_NONE;
    }
    
    
    public static class WeatherFragment extends Fragment {
    	Weather m_weather;
    	public WeatherFragment(Weather w) {
    		m_weather = w;
    	}
    	
    	@Override
    	public void onSaveInstanceState(Bundle outState) {
    		// The superclass save runs only when a weather item is held.
    		if (m_weather != null)
    			super.onSaveInstanceState(outState);
    	}
    }
}
