package ru.pelraro.android.fenvelia;

import java.util.TimerTask;

/**
 * Runs on the banner timer's thread when a banner's time is up; the next one is shown on the main thread.
 */
final class FenveliaRefreshTask extends TimerTask {
	final Fenvelia fenvelia;

	FenveliaRefreshTask(Fenvelia owner) {
		this.fenvelia = owner;
	}

	@Override
	public final void run() {
		fenvelia.timeoutHandler.sendEmptyMessage(0);
	}
}
