package ru.pelraro.contentapps.engine.widgets;

import android.view.View;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import ru.pelraro.contentapps.engine.ViewIds;

/**
 * The action bar's title: a text or a spinner of rubrics, in one container that search mode hides.
 * titleSpinner and spinner are the same view.
 */
final class ActionBarTitle {

	ActionBar.TitleType titleType = ActionBar.TitleType.TEXT;
	final View container;
	final TextView titleText;
	final Spinner titleSpinner;
	final Spinner spinner;
	SpinnerAdapter spinnerAdapter;

	ActionBarTitle(final ActionBar actionBar) {
		container = actionBar.findViewById(ViewIds.ab_title);
		titleText = (TextView) actionBar.findViewById(ViewIds.ab_title_text);
		titleSpinner = (Spinner) actionBar.findViewById(ViewIds.ab_title_spinner);
		spinner = titleSpinner;
	}

	void setTitleVisibility(int visibility) {
		container.setVisibility(visibility);
	}
}
