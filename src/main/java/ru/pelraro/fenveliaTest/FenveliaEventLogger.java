/*
 * Logs every Fenvelia callback under one debug tag, with labels that match when Fenvelia makes
 * each call, and starts the overlay section once loading completes.
 */
package ru.pelraro.fenveliaTest;

import android.util.Log;

import ru.pelraro.android.fenvelia.FenveliaCallback;

final class FenveliaEventLogger implements FenveliaCallback {
	final FenveliaTestActivity activity;
	
	FenveliaEventLogger(FenveliaTestActivity owner) {
		this.activity = owner;
	}
	
	@Override
	public final void onDataLoaded(String section) {
		Log.d("Fenvelia event", "adStopped(" + section + ")");
	}
	
	/**
	 * Fenvelia calls onError when showSection starts a section, hence the adStarted label.
	 */
	@Override
	public final void onError(String data) {
		Log.d("Fenvelia event", "adStarted(" + data + ")");
	}
	
	@Override
	public final void onEmpty() {
		Log.d("Fenvelia event", "adLoadStarted");
	}

	@Override
	public final void onErrorMessage(String message) {
		Log.d("Fenvelia event", "adLoadFailed(" + message + ")");
	}
	
	@Override
	public final void onShown() {
		Log.d("Fenvelia event", "adLoadComplete");
		// Uses the activity's fenvelia field, which onCreate sets before requestAd, and plays the
		// same section name it requested.
		activity.fenvelia.showSection("overlay_300_50");
	}

	@Override
	public final void onStarted(String section) {
		Log.d("Fenvelia event", "adError(" + section + ")");
	}

	@Override
	public final void onClickTracked(String section) {
		Log.d("Fenvelia event", "adCompleted(" + section + ")");
	}

	@Override
	public final void onUrlOpened(String section) {
		Log.d("Fenvelia event", "adClosedByUser(" + section + ")");
	}

	@Override
	public final void onClicked(String section) {
		Log.d("Fenvelia event", "adClicked(" + section + ")");
	}

	@Override
	public final void onFailed() {
		Log.d("Fenvelia event", "noAd");
	}
	
}
