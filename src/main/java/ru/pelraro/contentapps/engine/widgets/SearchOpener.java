/*
 * Opens the search field: it marks it focused, shows and focuses it, swaps the menu icon for the
 * back button, toggles the keyboard and hides the title.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.view.View;

final class SearchOpener implements Runnable {
	
	final ActionBar actionBar;
	
	SearchOpener(final ActionBar actionBar) {
		this.actionBar = actionBar;
	}

	@Override
	public final void run() {
		actionBar.searchPart.hasFocus = true;
		actionBar.searchPart.setSearchVisibility(View.VISIBLE);
		actionBar.searchPart.searchText.requestFocus();
		actionBar.menuButtons.showBackButton();
		actionBar.toggleKeyboard();
		actionBar.titlePart.setTitleVisibility(View.GONE);
		
	}
}
