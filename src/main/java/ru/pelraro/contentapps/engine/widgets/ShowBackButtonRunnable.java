/*
 * Puts the action bar in its back-button state: the back image is shown, and the main-menu icon
 * and all counter views are hidden.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.view.View;

final class ShowBackButtonRunnable implements Runnable {

	final ActionBarViews views;
	
	ShowBackButtonRunnable(final ActionBarViews views) {
		this.views = views;
	}

	@Override
	public final void run() {
		views.mainMenuImage.setVisibility(View.GONE);
		views.counterFrame.setVisibility(View.GONE);
		views.counterBackground.setVisibility(View.GONE);
		views.counterText.setVisibility(View.GONE);
		views.backImage.setVisibility(View.VISIBLE);
	}
}
