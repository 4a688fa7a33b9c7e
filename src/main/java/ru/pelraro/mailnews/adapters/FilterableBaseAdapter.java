package ru.pelraro.mailnews.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * FilterableAdapter under the member names the city adapters use: getCapacity is the source
 * count, getView(position, convertView, parent, filteredPosition) builds the view of a source item
 * shown at a visible position, isShown tells whether a source item passes the filter.
 */
public abstract class FilterableBaseAdapter extends FilterableAdapter {

	public abstract int getCapacity();

	public abstract View getView(int position, View convertView, ViewGroup parent, int filteredPosition);

	protected boolean isShown(int position, String filter) {
		return true;
	}

	@Override
	public final int getSourceCount() {
		return getCapacity();
	}

	@Override
	public final View createView(int index, View convertView, ViewGroup parent, int position) {
		return getView(index, convertView, parent, position);
	}

	@Override
	protected final boolean matchesFilter(int index, String filter) {
		return isShown(index, filter);
	}
}
