package ru.pelraro.activity;

import android.view.View;

/** The main screen's menu button: opens the side bar, or closes it when open. */
final class MainMenuClickListener implements View.OnClickListener {
	final Main activity;

	MainMenuClickListener(final Main main) {
		activity = main;
	}

	@Override
	public final void onClick(final View v) {
		activity.toggleDrawer();
	}
}
