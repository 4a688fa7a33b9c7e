package ru.pelraro.activity;

/**
 * Loads the gallery's photos off the main thread: the infographic for type 3, the gallery
 * otherwise; then hands over to the callback on the main thread.
 */
final class GalleryLoadTask extends Thread {
	final Gallery activity;
	final GalleryLoadCallback callback;

	GalleryLoadTask(final Gallery gallery, final GalleryLoadCallback callback) {
		activity = gallery;
		this.callback = callback;
	}

	@Override
	public final void run() {
		if (activity.type == 3) {
			activity.loadInfographic();
		} else {
			activity.loadGalleryData();
		}
		activity.runOnUiThread(callback);
	}
}
