/*
 * Wires the action bar's search field so that the keyboard's search key submits the trimmed text
 * to a search screen inside this app. Voice button taps are passed on to a listener that can be
 * set later. The constructor finds the views and attaches both listeners once; submitSearch can
 * also be called directly.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import ru.pelraro.contentapps.engine.ViewIds;

/**
 * The action bar's search field and voice button. A submitted query goes to the app's search
 * screen as an ACTION_SEARCH intent (SearchManager.QUERY); an empty query sends nothing.
 */
final class SearchFieldController {

	final ActionBar actionBar;
	final View container;
	final EditText searchText;
	final View voiceButton;
	boolean hasFocus;
	View.OnClickListener clickListener;

	SearchFieldController(final ActionBar actionBar) {
		this.actionBar = actionBar;
		container = actionBar.findViewById(ViewIds.ab_search);
		searchText = (EditText) actionBar.findViewById(ViewIds.ab_search_text);
		voiceButton = actionBar.findViewById(ViewIds.ab_search_voice);
		// clickListener is read at tap time, so a listener set or replaced after construction
		// still gets the tap; with none set, the tap is ignored.
		voiceButton.setOnClickListener(v -> {
			if (clickListener != null) {
				clickListener.onClick(v);
			}
		});
		searchText.setOnEditorActionListener((v, actionId, event) -> {
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				submitSearch();
				// Returning true consumes the search action; any other action returns false, so
				// the field's default handling still runs.
				return true;
			}
			return false;
		});
	}

	void setSearchVisibility(int visibility) {
		container.setVisibility(visibility);
	}

	void submitSearch() {
		// After trimming, a query of only spaces counts as empty.
		String query = searchText.getText().toString().trim();
		if (TextUtils.isEmpty(query)) {
			return;
		}
		Context context = actionBar.getContext();
		// setPackage limits the intent to this app's own activities.
		Intent intent = new Intent(Intent.ACTION_SEARCH)
				.setPackage(context.getPackageName())
				.putExtra(SearchManager.QUERY, query);
		// If no activity of this app handles ACTION_SEARCH, nothing is started; without this check
		// startActivity would throw ActivityNotFoundException.
		if (intent.resolveActivity(context.getPackageManager()) != null) {
			context.startActivity(intent);
		}
	}
}
