package ru.pelraro.activity;

import android.view.View;

/** The main screen's overflow button opens the options menu. */
final class MainOverflowClickListener implements View.OnClickListener {
	final Main activity;

	MainOverflowClickListener(final Main main) {
		activity = main;
	}

	@Override
	public final void onClick(final View v) {
		activity.openOptionsMenu();
	}
}
