package ru.pelraro.android.fenvelia;

import ru.pelraro.android.fenvelia.net.ImageLoaderListener;

/**
 * Hands the end of image loading to the main thread.
 */
final class FenveliaEventSender implements ImageLoaderListener {
	final Fenvelia fenvelia;

	FenveliaEventSender(Fenvelia owner) {
		this.fenvelia = owner;
	}

	@Override
	public final void onLoaded() {
		fenvelia.itemHandler.sendEmptyMessage(0);
	}
}
