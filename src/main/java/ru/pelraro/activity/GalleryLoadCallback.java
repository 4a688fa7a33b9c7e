package ru.pelraro.activity;

/**
 * After the load: with photos the pager is built; without, the load error shows (showLoading). A
 * screen that closed meanwhile is left alone.
 */
final class GalleryLoadCallback implements Runnable {
	final Gallery activity;

	GalleryLoadCallback(final Gallery gallery) {
		activity = gallery;
	}

	@Override
	public final void run() {
		if (activity.isFinishing()) {
			return;
		}
		if (activity.objects == null || activity.objects.isEmpty()) {
			activity.showLoading();
		} else {
			activity.setupPager();
		}
	}
}
