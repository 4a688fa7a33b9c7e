package ru.pelraro.activity;

import android.view.View;

/** The rubric screen's menu button: opens the side bar, or closes it when open. */
final class RubricToggleListener implements View.OnClickListener {
	private final RubricPageStandAloneActivity activity;

	RubricToggleListener(RubricPageStandAloneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggleDrawer();
	}
}
