package ru.pelraro.activity;

import android.view.View;

/** The main screen's back arrow acts like the system back button. */
final class MainBackClickListener implements View.OnClickListener {
	final Main activity;

	MainBackClickListener(final Main main) {
		activity = main;
	}

	@Override
	public final void onClick(final View v) {
		activity.onBackPressed();
	}
}
