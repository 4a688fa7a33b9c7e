package ru.pelraro.contentapps.engine.widgets;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Posted runnable that hides search and restores the title.
 */
final class SearchCloser implements Runnable {

	final ActionBar actionBar;
	final boolean hideKeyboard;

	SearchCloser(final ActionBar actionBar, final boolean hideKeyboard) {
		this.actionBar = actionBar;
		this.hideKeyboard = hideKeyboard;
	}

	@Override
	public final void run() {
		actionBar.searchPart.setSearchVisibility(View.GONE);
		actionBar.titlePart.setTitleVisibility(0);
		final InputMethodManager inputManager = (InputMethodManager) actionBar.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
		// The flag only controls clearing the text. The keyboard is hidden either way.
		if (hideKeyboard) {
			actionBar.setSearchText("");
		}
		// HIDE_IMPLICIT_ONLY leaves the keyboard up if the user opened it explicitly.
		inputManager.hideSoftInputFromWindow(actionBar.searchPart.searchText.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
		actionBar.searchPart.hasFocus = false;
	}
}
