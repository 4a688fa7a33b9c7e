/*
 * Puts the action bar in its main-menu state: the menu icon is shown, and the back image and all
 * counter views are hidden, so the counter stays hidden here too.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.view.View;

final class ShowMainMenuRunnable implements Runnable {
	
	final ActionBarViews views;
	
	ShowMainMenuRunnable(final ActionBarViews views) {
		this.views = views;
	}

	@Override
	public final void run() {
		views.mainMenuImage.setVisibility(View.VISIBLE);
		views.counterFrame.setVisibility(View.GONE);
		views.counterBackground.setVisibility(View.GONE);
		views.counterText.setVisibility(View.GONE);
		views.backImage.setVisibility(View.GONE);
	}
}
