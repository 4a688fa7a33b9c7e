/*
 * Installs a new adapter on the title spinner, stores it in the title part and redraws the
 * spinner.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.widget.SpinnerAdapter;

final class SpinnerAdapterUpdater implements Runnable {
	
	final ActionBar actionBar;
	final SpinnerAdapter adapter;
	final int position;
	
	SpinnerAdapterUpdater(final ActionBar actionBar, final SpinnerAdapter adapter, final int position) {
		this.actionBar = actionBar;
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void run() {
		actionBar.titlePart.spinnerAdapter = adapter;

		actionBar.titlePart.spinner.setAdapter(actionBar.titlePart.spinnerAdapter);
		actionBar.titlePart.spinner.postInvalidate();
		// The position is shifted by one, so -1 selects item 0 and 3 selects item 4; values below
		// -1 leave the selection unchanged.
		if (position >= -1) 
		{
			actionBar.titlePart.spinner.setSelection(position + 1, true);
		}
	}
}
