package ru.pelraro.activity;

import android.view.View;

/** The gallery's back arrow acts like the system back button. */
final class GalleryBackClickListener implements View.OnClickListener {
	final Gallery activity;

	GalleryBackClickListener(final Gallery gallery) {
		activity = gallery;
	}

	@Override
	public final void onClick(final View v) {
		activity.onBackPressed();
	}
}
