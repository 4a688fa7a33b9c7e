package ru.pelraro.activity;

import android.widget.Toast;

import ru.pelraro.ctrl.LoadingDialog;
import ru.pelraro.mailnews.R;

/** The photo save done: the loading dialog closes and a toast says where the photo went or that it failed. */
final class GallerySaveResultCallback {
	final Gallery activity;
	final LoadingDialog dialog;

	GallerySaveResultCallback(final Gallery gallery, final LoadingDialog loadingDialog) {
		activity = gallery;
		dialog = loadingDialog;
	}

	final void onResult(final String path) {
		dialog.dismiss();
		Toast.makeText(activity, path != null ? activity.getString(R.string.photo_saved, path)
				: activity.getString(R.string.error_standart), Toast.LENGTH_SHORT).show();
	}
}
