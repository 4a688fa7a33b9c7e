package ru.pelraro.activity;

import ru.pelraro.mailnews.ResultCallback;

/** The gallery's load error acknowledged: the screen closes. */
final class GalleryEmptyCallback extends ResultCallback {
	final Gallery activity;

	GalleryEmptyCallback(final Gallery gallery) {
		activity = gallery;
	}

	@Override
	public final int handle(final Object input) {
		activity.finish();
		return 0;
	}
}
