/*
 * Wraps another ListAdapter and answers each list query (count, items, ids, view types, enabled
 * state, views) by forwarding it to that adapter. The constructor registers an observer on the
 * wrapped adapter, so its change and invalidation notices reach whoever observes this wrapper, and
 * subclasses can add behavior on top.
 */
package ru.pelraro.widget;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

public class DelegatingListAdapter extends BaseAdapter {

	private ListAdapter adapter = null;

	public DelegatingListAdapter(ListAdapter listAdapter) {
		adapter = listAdapter;
		// Runs from the constructor, so an overriding createObserver executes before any subclass
		// fields are assigned; a null listAdapter throws here.
		listAdapter.registerDataSetObserver(createObserver());
	}

	protected DataSetObserver createObserver() {
		return new DataObserver();
	}

	@Override
	public Object getItem(int position) {
		return adapter.getItem(position);
	}

	@Override
	public int getCount() {
		return adapter.getCount();
	}

	@Override
	public int getViewTypeCount() {
		return adapter.getViewTypeCount();
	}

	@Override
	public int getItemViewType(int position) {
		return adapter.getItemViewType(position);
	}

	@Override
	public boolean areAllItemsEnabled() {
		return adapter.areAllItemsEnabled();
	}

	@Override
	public boolean isEnabled(int position) {
		return adapter.isEnabled(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return adapter.getView(position, convertView, parent);
	}

	@Override
	public long getItemId(int position) {
		return adapter.getItemId(position);
	}

	protected ListAdapter getAdapter() {
		return adapter;
	}

	public class DataObserver extends DataSetObserver {
		@Override
		public void onChanged() {
			notifyDataSetChanged();
		}

		@Override
		public void onInvalidated() {
			notifyDataSetInvalidated();
		}
	}
}
