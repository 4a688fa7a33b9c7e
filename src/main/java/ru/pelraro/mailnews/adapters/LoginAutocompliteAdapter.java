/*
 * Supplies saved login names as autocomplete suggestions. setObjects takes the keys of a
 * JSONObject as the suggestion list, and getView shows each key in a plain padded TextView. The
 * filter rebuilds the list from all keys that start with the typed text. data must be set before
 * filtering runs, because performFiltering reads it.
 */
package ru.pelraro.mailnews.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

import ru.vellavio.mailnews.utils.Converters;

public class LoginAutocompliteAdapter extends BaseAdapter implements Filterable{
	
	private LayoutInflater	inflater;
	private ArrayList<String> logins;
	private JSONObject data; //Данные для фильтрации
	/**
	 * A text size in pixels, applied only when a TextView is created, so setTextSize affects only
	 * views created after the call.
	 */
	private float pixel;
	
	public LoginAutocompliteAdapter(Context context) {
		inflater = LayoutInflater.from(context);		
		logins = new ArrayList<String>(1);
		pixel = 10;//Set start size
	}
	
	/**
	 * @param data the objects to set
	 */
	public void setObjects(JSONObject data) {
		this.data = data;
		// Refills the list from the keys, in the order the JSONObject iterator returns them.
		logins.clear();
		Iterator<String> iter = data.keys();
		while (iter.hasNext()) {
			logins.add(iter.next());
        }
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return logins.size();
	}
	
	@Override
	public String getItem(int position) {
		return logins.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// Every suggestion reports the same id, 0.
		return 0;
	}
	/**
	 * Set text size in pixels
	 * @param textSize
	 */
	public void setTextSize(float textSize) {
		this.pixel = textSize;
	}
	
	@Override
	public View getView(final int position, View converView, ViewGroup parent) {
		if (converView == null) {
			converView = new TextView(inflater.getContext());
			// 10 dp is converted to pixels for each side.
			int padding = Converters.dp2px(inflater.getContext(), 10);
			((TextView)converView).setPadding(padding, padding, padding, padding);
			((TextView)converView).setTextSize(TypedValue.COMPLEX_UNIT_PX, pixel);
		}
		
		((TextView)converView).setText(logins.get(position));
		return converView;
	}
	
	@Override
	public Filter getFilter() {
		Filter myFiltre = new Filter() {
			@Override
			protected void publishResults(CharSequence constraint,
					FilterResults results) {
				// The filtered list replaces the shown list object, and the next setObjects call
				// clears and refills that same object.
				logins = (ArrayList<String>) results.values;
				notifyDataSetChanged();
            }
 
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults filterResults = new FilterResults();
				ArrayList<String> filtered = new ArrayList<String>();
				// Each pass scans all keys of data rather than the current suggestions, so
				// shortening the typed text widens the results again.
				Iterator<String> iter = data.keys();
				while (iter.hasNext()) {
					String login = iter.next();
					// The match is a case-sensitive prefix test; for example, "ab" keeps "abc" and
					// drops "Abc".
					if (login.startsWith(constraint.toString())) {
						filtered.add(login);
					}
	            }
 
				filterResults.count = filtered.size();
				filterResults.values = filtered;
				return filterResults;
			}
		};
 
		return myFiltre;
	}

}
