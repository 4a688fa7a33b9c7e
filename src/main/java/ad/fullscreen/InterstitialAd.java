/*
 * Interstitial slot that turns a load result into a display engine and relays the engine's events
 * to the app's InterstitialAdListener. onBidReceived picks the engine from the collector: slots go
 * to j2_2.l, otherwise a right builds a y0_2 engine started with h, otherwise the app hears
 * onNoAd. The chosen engine is kept in adEngine for show and destroy. Each engine gets an
 * InterstitialEngineListener that maps its callbacks onto listener methods, skipping the call when
 * no listener is set.
 */
package ad.fullscreen;

import android.content.Context;

import app.ads.BaseSlots;
import app.ads.ComponentRegistry;
import app.ads.EngineStateCollector;
import app.ads.Log2;

import com.my.target.j2_2;
import com.my.target.v1_2;
import com.my.target.y0_2;
import com.my.target.y1_2;

import rights.AppRight;

public final class InterstitialAd extends BaseInterstitialAd {
	public InterstitialAdListener listener;

	public InterstitialAd(int id, Context context) {
		super(id, "fullscreen", context);
		Log2.info("Interstitial ad created. Version - 5.15.4");
	}

	public interface InterstitialAdListener {
		void onClick(InterstitialAd ad);

		void onDismissed(InterstitialAd ad);

		void onDisplay(InterstitialAd ad);

		void onLoad(InterstitialAd ad);

		void onNoAd(String reason, InterstitialAd ad);

		void onShow(InterstitialAd ad);
	}

	public final class InterstitialEngineListener implements v1_2.a_2 {
		public InterstitialEngineListener(Object t) {
		}

		/**
		 * Runs the config prepared by f, if any, against the context before the app hears onShow.
		 */
		public final void c() {
			InterstitialAd interstitialAd = InterstitialAd.this;
			y1_2 config = interstitialAd.adEngineConfig;
			if (config != null) {
				config.a();
				interstitialAd.adEngineConfig.c(interstitialAd.context);
			}
			InterstitialAdListener listener = interstitialAd.listener;
			if (listener != null) {
				listener.onShow(interstitialAd);
			}
		}

		public final void f() {

			InterstitialAd interstitialAd = InterstitialAd.this;
			y1_2.a_2 sourceConfig = interstitialAd.config;
			// Derives a fresh engine config from the slot config's a field, with b copied across
			// to e, for c to use later.
			y1_2 config = new y1_2(sourceConfig.a,  "myTarget",4);
			config.e = sourceConfig.b;
			interstitialAd.adEngineConfig = config;
		}

		public final void a(String str) {
			InterstitialAd interstitialAd = InterstitialAd.this;
			InterstitialAdListener interstitialAdListener = interstitialAd.listener;
			if (interstitialAdListener != null) {
				interstitialAdListener.onNoAd(str, interstitialAd);
			}
		}

		public final void b() {
			InterstitialAd interstitialAd = InterstitialAd.this;
			InterstitialAdListener interstitialAdListener = interstitialAd.listener;
			if (interstitialAdListener != null) {
				interstitialAdListener.onDisplay(interstitialAd);
			}
		}

		public final void d() {
			InterstitialAd interstitialAd = InterstitialAd.this;
			InterstitialAdListener interstitialAdListener = interstitialAd.listener;
			if (interstitialAdListener != null) {
				interstitialAdListener.onLoad(interstitialAd);
			}
		}

		public final void e() {
			InterstitialAd interstitialAd = InterstitialAd.this;
			InterstitialAdListener interstitialAdListener = interstitialAd.listener;
			if (interstitialAdListener != null) {
				interstitialAdListener.onClick(interstitialAd);
			}
		}

		public final void onDismiss() {
			InterstitialAd interstitialAd = InterstitialAd.this;
			InterstitialAdListener interstitialAdListener = interstitialAd.listener;
			if (interstitialAdListener != null) {
				interstitialAdListener.onDismissed(interstitialAd);
			}
		}
	}

	/**
	 * Stops the engine and drops both engine and listener; later results are ignored because
	 * onBidReceived returns at once without a listener.
	 */
	public final void destroy() {
		v1_2 engine = this.adEngine;
		if (engine != null) {
			engine.g();
			this.adEngine = null;
		}
		this.listener = null;
	}

	public final void onBidReceived(EngineStateCollector engineStateCollector, String str) {
		InterstitialAdListener listener = this.listener;
		// Without a listener no engine is built at all, so a listener set after the result comes
		// in never hears about it.
		if (listener == null) {
			return;
		}
		AppRight appRight = null;
		BaseSlots baseSlots = engineStateCollector != null ? (BaseSlots) engineStateCollector.slots : null;
		if (engineStateCollector != null) {
			appRight = (AppRight) engineStateCollector.appRight;
		}
		// A null collector, for instance, gives no slots and no right, so onNoAd gets the error
		// text, or "no ad" when that text is null.
		if (baseSlots == null) {
			if (appRight != null) {
				ComponentRegistry registry = this.stats;
				y1_2.a_2 sourceConfig = this.config;
				y0_2 engine = new y0_2(appRight, registry, sourceConfig, new InterstitialEngineListener(null));
				this.adEngine = engine;
				// No app callback is made here; the engine was given an InterstitialEngineListener
				// for any later events.
				engine.h(this.context);
				return;
			}
			if (str == null) {
				str = "no ad";
			}
			listener.onNoAd(str, this);
			return;
		}
		v1_2 l = j2_2.l(baseSlots, engineStateCollector, this.cacheable, new InterstitialEngineListener(null));
		this.adEngine = l;
		if (l != null) {
			this.listener.onLoad(this);
		} else {
			this.listener.onNoAd("no ad", this);
		}
	}
}
