/*
 * Holds countries and their cities in one flat list, where each country entry is followed by its
 * cities, and shows them as indented rows. loadData reads the list from a cache file, or fetches a
 * JSON tree and parses and saves it, and reports an error string through the callback. setCountry
 * limits the visible rows to one country's block, and isShown combines that range with a name
 * substring filter. The offset added to country ids lets a single int field mark both identity and
 * kind, including after a save and load.
 */
package ru.pelraro.mailnews.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import ru.pelraro.mailnews.St;
import ru.pelraro.webimage.WebFetcher;
import ru.pelraro.contentapps.engine.constants.DataFields;
import ru.pelraro.widget.R;

public class CityDataAdapter extends FilterableBaseAdapter implements DataFields
{
	/**
	 * Countries store id + COUNTRY_ADD and cities store the raw id; e.g. country 5 is kept as
	 * 100005.
	 */
	public static class CityEntry
	{
		public String name;

		public final boolean isCountry()
		{
			return id >= COUNTRY_ADD;
		}
		
		public CityEntry(String name, int id, boolean isCountry)
		{
			this.name = name;
			this.id = isCountry ? id+COUNTRY_ADD : id;
		}
		
		public final int getId()
		{
			// Strips the offset, e.g. 100005 gives 5.
			return id >= COUNTRY_ADD ? id-COUNTRY_ADD : id;
		}

		public final StringBuffer appendToStringBuffer(StringBuffer sb)
		{
			// Writes the stored id, offset included, e.g. "100005 Name"; fromString reverses this.
			sb.append(id).append(' ').append(name);
			return sb;
		}
		
		@Override
		public String toString()
		{
			return appendToStringBuffer(new StringBuffer()).toString();
		}
		
		public static CityEntry fromString(String s)
		{
			// Splits at the first space, so names may contain spaces. Passing false keeps the
			// decoded id unchanged, so a country keeps its offset. A string with no space throws,
			// which loadFromFile treats as a failed load.
			int f = s.indexOf(' ');
			int id = Integer.decode(s.substring(0, f));
			String name = s.substring(f + 1);
			return new CityEntry(name, id, false);
		}

		int id;
		public static final int COUNTRY_ADD = 100000; 
	}
	
	/**
	 * Order matters: hasCities, getCityCountry and setCountry rely on the cities following their
	 * country.
	 */
	Vector<CityEntry> arCity = new Vector<CityEntry>();

	LayoutInflater m_inflater;
	Context m_c;
	
	public CityDataAdapter(Context c)
	{
		m_c = c;
		m_inflater = (LayoutInflater)m_c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public void loadData(St.UniObserver callback)
	{
		St.SyncAsycOper saop = new St.SyncAsycOper(callback)
		{
			@Override
			public void makeOper(St.UniObserver obs)
			{
				try
				{
					// Null in m_param1 means success; otherwise it holds an error text.
					obs.m_param1 = null;
					// The network is used only when the cache file is missing or unreadable; once
					// it loads, the tree is not fetched.
					if (!loadFromFile())
					{
						String countries = WebFetcher.fetchString("http://api.newsapp.example/news/v1/getCityTree");
						if (!parseCityTree(countries))
							obs.m_param1 = "error parse city tree";
						else
						{
							saveToFile();
							obs.m_param1 = null;
						}
					}
				}
				catch (Throwable e)
				{
					obs.m_param1 = e.toString();
					e.printStackTrace();
				}
			}
		};
		saop.startAsync();
	}

	public boolean parseCityTree(String content)
	{
		try
		{
			// Cleared first, which also discards any partial list left by a failed cache read.
			arCity.clear();
			Object val = new JSONTokener(content).nextValue();
			// The top level must be an array of country objects, or the cast throws and false is
			// returned.
			JSONArray ar = (JSONArray) val;
			int sz = ar.length();
			for (int i = 0; i < sz; i++)
			{
				JSONObject jo = ar.optJSONObject(i);
				// A non-object element gives null, and parseTreeEntry then fails inside its own
				// catch, so that element is skipped.
				parseTreeEntry(jo);
			}
			return true;
		}
		catch (Throwable e)
		{
			e.printStackTrace();
			return false;
		}
	}

	public final boolean hasCities(int pos)
	{
		// The last entry, or an entry followed by a country, has no cities.
		if (pos >= arCity.size()-1)
			return false;
		CityEntry ce = arCity.get(pos+1);
		return !ce.isCountry();
	}
	
	public CityEntry getCityCountry(long cityid)
	{
		int cityIndex = -1;
		for (int i = 0; i < arCity.size(); i++)
		{
			// Compares stored ids, so a city id matches directly. If nothing matches, the index
			// stays -1, the backward scan does not run, and the result is null.
			if (arCity.get(i).id == cityid)
			{
				cityIndex = i;
				break;
			}
		}
		for (int i = cityIndex-1; i >= 0; i--)
		{
			CityEntry ce = arCity.get(i);
			if (ce.isCountry())
				return ce;
		}
		return null;
	}

	public boolean parseTreeEntry(JSONObject jo)
	{
		try
		{
			String name = jo.optString("name");
			int id = jo.optInt("id");
			// A country with no name is skipped together with all of its cities; a missing id
			// becomes 0.
			if (TextUtils.isEmpty(name))
				return false;
			CityEntry ce = new CityEntry(name, id, true);
			arCity.add(ce);

			JSONArray ar = jo.optJSONArray("items");
			if (ar != null)
			{
				int sz = ar.length();
				for (int i = 0; i < sz; i++)
				{
					// A non-object item throws; the country and earlier cities stay added, the
					// rest are dropped, and false is returned.
					jo = (JSONObject) ar.get(i);
					name = jo.optString("name");
					id = jo.optInt("id");
					if (TextUtils.isEmpty(name))
						continue;
					ce = new CityEntry(name, id, false);
					arCity.add(ce);
				}
			}
			return true;
		}
		catch (Throwable e)
		{
		}
		return false;
	}

	@Override
	public int getItemViewType(int position)
	{
		CityEntry ce = arCity.get(position);
		// Type 0 is a country row and type 1 is a city row.
		if (ce != null && ce.isCountry())
			return 0;
		return 1;
	}

	@Override
	public Object getItem(int arg0)
	{
		return null;
	}

	@Override
	public long getItemId(int arg0)
	{
		return 0;
	}

	@Override
	public int getCapacity()
	{
		// Full unfiltered size; positions given to getView and isShown index arCity directly.
		return arCity.size();
	}

	public int getPosition(CityEntry ce)
	{
		int pos = 0;
		for (CityEntry ce1 : arCity)
		{
			// Matches by identity, not by name or id.
			if (ce1 == ce)
				return pos;
			pos++;
		}
		return -1;
	}
	
	@Override
	public boolean isEnabled(int position)
	{
		return true;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent, int filteredPosition)
	{
		if (convertView == null)
			convertView = m_inflater.inflate(ru.pelraro.widget.R.layout.select_city_item, null);
		
		CityEntry e = arCity.get(position);

		TextView tv = (TextView) convertView;
		tv.setText(e.name);
		
		boolean isCountry = e.isCountry();		
		tv.setTextColor(Color.BLACK);
		if (isCountry)
		{
			// Countries get left padding 10 and cities 20, so cities look indented; only countries
			// that have cities are bold.
			tv.setPadding(10, tv.getPaddingTop(), tv.getPaddingRight(), tv.getPaddingBottom());
			if (hasCities(position))
				tv.setTypeface(Typeface.DEFAULT_BOLD);
			else
				tv.setTypeface(Typeface.DEFAULT);
		}
		else
		{
			tv.setTypeface(Typeface.DEFAULT);
			tv.setPadding(20, tv.getPaddingTop(), tv.getPaddingRight(), tv.getPaddingBottom());
		}
		
		// The entry can be recovered from the row's view.
		convertView.setTag(e);
		return convertView;
	}

	/**
	 * filterStart is the chosen country's position and filterEnd is the exclusive end of its
	 * block; -1 means no country filter.
	 */
	int filterStart = -1, filterEnd = -1;
	
	public boolean isFilterByCountry()
	{
		return filterStart >= 0;
	}
	
	public void setCountry(CityEntry country)
	{
		if (country != null)
		{
			// the country's cities run up to the next country or to the end of the list
			filterStart = -1;
			// E.g. for [A, a1, a2, B, b1] and country A, this gives filterStart 0 and filterEnd 3.
			// A country that is not found leaves filterStart at -1, so no country filter applies.
			filterEnd = arCity.size();
			int pos = 0;
			for (CityEntry ce : arCity)
			{
				if (ce.isCountry())
				{
					if (ce.getId() == country.getId())
						filterStart = pos;
					else if (filterStart > -1)
					{
						filterEnd = pos;
						break;
					}
				}
				pos++;
			}
			notifyDataSetChanged();
		}
		else
		{
			filterStart = -1;
			filterEnd = -1;
			notifyDataSetChanged();
		}
	}

	@Override
	protected boolean isShown(int pos, String filter)
	{
		// The country row itself is excluded, so only its cities show.
		if (filterStart >= 0 && (pos <= filterStart || pos >= filterEnd))
			return false;
		if (TextUtils.isEmpty(filter))
			return true;
			
		CityEntry e = arCity.get(pos);
		// Only the name is lowered; the filter is used as given, so it must already be lower case
		// to match capitalised names.
		String s = e.name.toLowerCase();
		return s.contains(filter);
	}
	
	static final String LISTFILE = "cities.txt";
	
	private boolean saveToFile()
	{
		try
		{
			File f = new File(m_c.getCacheDir(), LISTFILE);
			// The old file is removed first, so the list is always rewritten from scratch.
			f.delete();
			
			DataOutputStream os = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(f),
					8192));
			try
			{
				// Layout: entry count, then one writeUTF string per entry in toString form.
				os.writeInt(arCity.size());
				for (CityEntry ce : arCity)
					os.writeUTF(ce.toString());
			}
			finally
			{
				os.close();
			}
			return true;
		}
		catch (Throwable e)
		{
			return false;
		}
	}
	
	private boolean loadFromFile()
	{
		try
		{
			arCity.clear();
			File f = new File(m_c.getCacheDir(), LISTFILE);
			DataInputStream is =
				new DataInputStream(new BufferedInputStream(new FileInputStream(f)));
			try
			{
				int sz = is.readInt();
				for (int i = 0; i < sz; i++)
					arCity.add(CityEntry.fromString(is.readUTF()));
			}
			finally
			{
				is.close();
			}
			return true;
		}
		catch (Throwable e)
		{
			e.printStackTrace();
			return false;
		}
	}
}
