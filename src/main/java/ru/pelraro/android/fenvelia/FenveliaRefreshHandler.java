package ru.pelraro.android.fenvelia;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Shows the next banner of the section on the main thread.
 */
final class FenveliaRefreshHandler extends Handler {
	final Fenvelia fenvelia;

	FenveliaRefreshHandler(Fenvelia owner) {
		super(Looper.getMainLooper());
		this.fenvelia = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		fenvelia.showNextItem();
	}
}
