package ru.pelraro.activity;

import android.view.View;

/** The rubric screen's back arrow: the screen closes as on the back key. */
final class RubricBackListener implements View.OnClickListener {
	private final RubricPageStandAloneActivity activity;

	RubricBackListener(RubricPageStandAloneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
