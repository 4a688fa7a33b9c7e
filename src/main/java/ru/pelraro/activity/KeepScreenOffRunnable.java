package ru.pelraro.activity;

import android.view.WindowManager;

/** Lets the screen turn off again: the gallery keeps it on only for a while (posted after 9 minutes). */
final class KeepScreenOffRunnable implements Runnable {
	final Gallery activity;

	KeepScreenOffRunnable(final Gallery gallery) {
		activity = gallery;
	}

	@Override
	public final void run() {
		activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
}
