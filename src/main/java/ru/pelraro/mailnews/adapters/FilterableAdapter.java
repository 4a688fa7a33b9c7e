package ru.pelraro.mailnews.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Shows only the source items that pass matchesFilter. The visible list is rebuilt only in
 * notifyDataSetChanged, so setFilter takes effect only after that call.
 */
public abstract class FilterableAdapter extends BaseAdapter {
	
	private String filter = "";
	// source indices of the items that pass the filter
	private int[] visibleIndices = new int[0];
	private int	visibleCount = 0;
	
	public abstract int getSourceCount();
	// index is the source index, position the visible one
	public abstract View createView(int index, View convertView, ViewGroup parent, int position);
	
	@Override
	public final int getCount() {
		return visibleCount;
	}
	
	@Override
	public void notifyDataSetChanged() {	
		int totalCount = getSourceCount();
		// Sized for the case where every item passes; only the first visibleCount entries are
		// meaningful.
		this.visibleIndices = new int[totalCount];
		visibleCount = 0;
		for(int i=0; i<totalCount; i++) {
			if(matchesFilter(i, filter))
				visibleIndices[visibleCount++] = i;
		}
		super.notifyDataSetChanged();
	}
	
	
	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		return this.createView(visibleIndices[position], convertView, parent, position);
	}
	// the source index of the item shown at a visible position
	protected final int toRealPosition(int position) {
		return visibleIndices[position];
	}

	protected boolean matchesFilter(int index, String filter){
		return true;
	}
	
	public FilterableAdapter setFilter(String filter) {
		if(filter == null) {
			this.filter = "";
		}else
			this.filter = filter;
		return this;
	}
	

}
