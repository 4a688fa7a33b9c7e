package ru.pelraro.activity;

import ru.pelraro.ctrl.OnChooserItemListener;

/**
 * The gallery's share chooser: mode 3 shares the gallery, mode 4 saves the photo shown (from the
 * url given).
 */
final class GallerySaveChooser implements OnChooserItemListener {
	final Gallery activity;
	final String url;

	GallerySaveChooser(final Gallery gallery, final String url) {
		activity = gallery;
		this.url = url;
	}

	@Override
	public final void onItemSelected(final int mode) {
		if (mode == 3) {
			activity.sharingHelper.shareArticle();
		} else if (mode == 4 && activity.currentImage != null) {
			activity.saveBitmap(activity.currentImage.getBitmap(), url);
		}
	}
}
