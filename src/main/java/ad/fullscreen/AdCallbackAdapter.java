/*
 * Bridges the loader's callback to a fullscreen ad: the loader holds this adapter, and when its c
 * is called with a collector and error text, the ad's onBidReceived runs for any mode value.
 */
package ad.fullscreen;

import app.ads.EngineStateCollector;

import com.my.target.c0_2;

import collector.BaseCollector;

public final class AdCallbackAdapter implements c0_2.b_2 {
	public final int mode;
	public final BaseInterstitialAd delegate;

	public AdCallbackAdapter(BaseInterstitialAd delegate, int mode) {
		this.mode = mode;
		this.delegate = delegate;
	}

	public final void c(BaseCollector engineStateCollector, String errorResult) {

		switch (this.mode) {
			default:
				this.delegate.onBidReceived((EngineStateCollector) engineStateCollector, errorResult);
				break;
		}
	}
}
