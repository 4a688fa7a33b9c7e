package ru.pelraro.widget;

import android.widget.ListAdapter;

/**
 * The services list of EmailServicesView: shows no more services than fit in the view
 * (visibleCount, set after each measure) and no more than maxServicesCount.
 */
class ServiceGridAdapter extends DelegatingListAdapter {

	private final int maxServicesCount;
	private int visibleCount;

	public ServiceGridAdapter(ListAdapter adapter, int visibleCount, int maxServicesCount) {
		super(adapter);
		this.visibleCount = visibleCount;
		this.maxServicesCount = maxServicesCount;
	}

	public void setVisibleCount(int visibleCount) {
		this.visibleCount = visibleCount;
	}

	@Override
	public int getCount() {
		return Math.min(super.getCount(), Math.min(visibleCount, maxServicesCount));
	}
}
