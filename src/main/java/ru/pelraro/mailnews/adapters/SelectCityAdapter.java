/*
 * Lists localities for a filterable city picker and maps each visible position to an index in the
 * full list through toRealPosition before a lookup. setObjects replaces the list and redraws it.
 * An entry with id -1 gets its own view type and blue text, so recycling never mixes it with
 * ordinary rows. isShown keeps a locality when its lower-cased name contains the filter text.
 */
package ru.pelraro.mailnews.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import ru.vellavio.mailnews.beans.Locality;
import ru.vellavio.mailnews.utils.ViewFactory;
import ru.pelraro.mailnews.R;

public class SelectCityAdapter extends FilterableBaseAdapter {

	private static final int MY_CITY = 0;
	private static final int OTHER = 1;

	private LayoutInflater inflater;
	
	private List<Locality> data;

	public SelectCityAdapter(Context context) {
        inflater = LayoutInflater.from(context);
	}

    public void setObjects(List<Locality> data) {
    	this.data = data;
    	notifyDataSetChanged();
    }

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return data.get(toRealPosition(position)).getId();
	}

	public String getName(int position) {
		return data.get(toRealPosition(position)).getName();
	}

	public boolean isCity(int position) {
		return data.get(toRealPosition(position)).isCity();
	}

	public boolean hasState (int position) {
		return data.get(toRealPosition(position)).hasState();
	}

	public long getCountryId (int position) {
		return data.get(toRealPosition(position)).getCountryId();
	}
	
	@Override
    public int getCapacity() {
    	// Size of the full unfiltered list; zero before setObjects is called.
    	return data == null ? 0 : data.size();
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Id -1 selects the MY_CITY type; every other id is OTHER.
		return getItemId(position) == -1 ? MY_CITY : OTHER;
	}
	
	/**
	 * Reads data at position directly, but passes filteredPosition to getItemViewType, which maps
	 * it through toRealPosition.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent, int filteredPosition) {
		if ( convertView == null ) {
			convertView = ViewFactory.createView(inflater, 16);
		}
		
		((TextView)convertView).setText(data.get(position).getName());
		if (getItemViewType(filteredPosition) == MY_CITY) {
			((TextView)convertView).setTextColor(inflater.getContext().getResources().getColor(R.color.blueText));
		}
		return convertView;
	}
	
	@Override
	protected boolean isShown(int position, String filter) {
		// Only the name is lower-cased, so the filter must already be lower case to match.
		return data.get(position).getName().toLowerCase().contains(filter);
	}
}
