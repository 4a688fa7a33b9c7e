/*
 * Logs each RichFenvelia listener event under one debug tag and does nothing else.
 */
package ru.pelraro.fenveliaTest;

import android.util.Log;

import ru.pelraro.android.fenvelia.RichFenveliaListener;

final class RichFenveliaEventLogger implements RichFenveliaListener {
	final FenveliaTestActivity activity;
	
	RichFenveliaEventLogger(FenveliaTestActivity owner) {
		this.activity = owner;
	}
	
	@Override
	public final void onNoAd() {
		Log.d("RichFenvelia event", "noAd");
	}
	
	@Override
	public final void onAdLoadStarted() {
		Log.d("RichFenvelia event", "adLoadStarted");
	}
	
	@Override
	public final void onAdLoadFailed() {
		Log.d("RichFenvelia event", "adLoadFailed");
	}
	
	@Override
	public final void onAdLoadComplete() {
		Log.d("RichFenvelia event", "adLoadComplete");
	}
	
	/**
	 * RichFenvelia reports both unparseable replies and rejected JSON through this call.
	 */
	@Override
	public final void onAdError() {
		Log.d("RichFenvelia event", "adError");
	}
	
	/**
	 * RichFenvelia calls this last in closeByUser, after its state has been reset.
	 */
	@Override
	public final void onAdClosedByUser() {
		Log.d("RichFenvelia event", "adClosedByUser");
	}
	
}
