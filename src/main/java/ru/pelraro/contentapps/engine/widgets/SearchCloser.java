/*
 * Closes the search field: it hides the field, shows the title again, optionally clears the search
 * text, hides the soft keyboard and marks search as unfocused.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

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
		// The flag only decides whether the text is cleared; the keyboard is hidden in both cases.
		if (hideKeyboard) {
			actionBar.setSearchText("");
		}
		// Flags of 0 hide the keyboard even if the user opened it explicitly.
		inputManager.hideSoftInputFromWindow(actionBar.searchPart.searchText.getWindowToken(), 0);
		actionBar.searchPart.hasFocus = false;
	}
}
