package ru.pelraro.android.fenvelia;

import ru.pelraro.android.fenvelia.net.DataLoaderListener;

/**
 * Hands the banner request's answer, or its failure, to the main thread.
 */
final class FenveliaMessageSender implements DataLoaderListener {
	final Fenvelia fenvelia;

	FenveliaMessageSender(Fenvelia owner) {
		this.fenvelia = owner;
	}

	@Override
	public final void onLoaded(String data) {
		fenvelia.startHandler.sendMessage(fenvelia.startHandler.obtainMessage(0, data));
	}

	@Override
	public final void onFailed(String reason) {
		fenvelia.finishHandler.sendMessage(fenvelia.finishHandler.obtainMessage(0, reason));
	}
}
