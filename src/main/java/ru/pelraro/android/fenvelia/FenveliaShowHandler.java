package ru.pelraro.android.fenvelia;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Once the banners' images are loaded, adds the close button and reports the load complete.
 */
final class FenveliaShowHandler extends Handler {
	final Fenvelia fenvelia;

	FenveliaShowHandler(Fenvelia owner) {
		super(Looper.getMainLooper());
		this.fenvelia = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		Fenvelia.addControlView(fenvelia);
		if (fenvelia.listener != null) fenvelia.listener.onShown();
	}
}
