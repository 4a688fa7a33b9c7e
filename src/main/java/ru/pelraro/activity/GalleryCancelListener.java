package ru.pelraro.activity;

import android.content.DialogInterface;

/** The end-of-gallery dialog cancelled: the gallery starts again from its first photo (code 1). */
final class GalleryCancelListener implements DialogInterface.OnCancelListener {
	final Gallery activity;

	GalleryCancelListener(final Gallery gallery) {
		activity = gallery;
	}

	@Override
	public final void onCancel(final DialogInterface dialog) {
		activity.onValueChanged(1, activity.itemId);
	}
}
