/*
 * Moves a failed banner request's reason onto the main looper and passes it to the Fenvelia
 * listener, if one is set.
 */
package ru.pelraro.android.fenvelia;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Reports a failed banner request on the main thread.
 */
final class FenveliaErrorHandler extends Handler {
	final Fenvelia fenvelia;

	FenveliaErrorHandler(Fenvelia owner) {
		super(Looper.getMainLooper());
		this.fenvelia = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (fenvelia.listener != null) fenvelia.listener.onErrorMessage((String) msg.obj);
	}
}
