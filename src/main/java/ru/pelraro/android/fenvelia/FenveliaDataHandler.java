package ru.pelraro.android.fenvelia;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Parses the banner server's answer on the main thread.
 */
final class FenveliaDataHandler extends Handler {
	final Fenvelia fenvelia;

	FenveliaDataHandler(Fenvelia owner) {
		super(Looper.getMainLooper());
		this.fenvelia = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		Fenvelia.parseResponse(fenvelia, (String) msg.obj);
	}
}
