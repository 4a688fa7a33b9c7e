/*
 * Shows either the title text or the spinner, according to the title part's current type, and
 * hides the other; any other type leaves both visibilities as they are.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.view.View;

final class TitleTypeSwitcher implements Runnable {
	
	final ActionBar actionBar;
	
	TitleTypeSwitcher(final ActionBar actionBar) {
		this.actionBar = actionBar;
	}

	@Override
	public final void run() {
		if (actionBar.titlePart.titleType == ActionBar.TitleType.TEXT) 
		{
			actionBar.titlePart.spinner.setVisibility(View.GONE);
			actionBar.titlePart.titleText.setVisibility(View.VISIBLE);
		} 
		else if (actionBar.titlePart.titleType == ActionBar.TitleType.SPINNER) 
		{
			actionBar.titlePart.titleText.setVisibility(View.GONE);
			actionBar.titlePart.spinner.setVisibility(View.VISIBLE);
		}
	}
}
