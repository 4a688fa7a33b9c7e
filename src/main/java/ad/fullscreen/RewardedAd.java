/*
 * Rewarded slot built like the interstitial one: onBidReceived turns the collector into an engine,
 * via j2_2.l when slots exist or a t1_2 started with h when only a right exists.
 * RewardedEngineListener relays engine events to the app's RewardedAdListener, skipping the call
 * when no listener is set. Both engine kinds also get a RewardedEventListener attached. adEngine
 * holds the engine for show and destroy.
 */
package ad.fullscreen;

import android.content.Context;

import adapters.WrapperHolder;

import app.ads.BaseSlots;
import app.ads.ComponentRegistry;
import app.ads.EngineStateCollector;
import app.ads.Log2;

import com.my.target.j2_2;
import com.my.target.t1_2;
import com.my.target.v1_2;
import com.my.target.y1_2;

import rights.AppRight;

public final class RewardedAd extends BaseInterstitialAd {
	public RewardedAdListener listener;

	public RewardedAd(int id, Context context) {
		super(id, "rewarded", context);
		Log2.info("Rewarded ad created. Version - 5.15.4");
	}

	public interface RewardedAdListener {
		void onDisplay(RewardedAd ad);

		void onDismissed(RewardedAd ad);

		void onLoad(RewardedAd ad);

		void onNoAd(String reason, RewardedAd ad);

		void onReward(WrapperHolder wrapperHolder, RewardedAd ad);

		void onShow(RewardedAd ad);
	}

	public final class RewardedEngineListener implements v1_2.a_2 {
		public RewardedEngineListener(Object t) {
		}

		/**
		 * If f has prepared a config, it runs against the context first; the app then hears
		 * onLoad.
		 */
		public final void c() {
			RewardedAd rewardedAd = RewardedAd.this;
			y1_2 config = rewardedAd.adEngineConfig;
			if (config != null) {
				config.a();
				rewardedAd.adEngineConfig.c(rewardedAd.context);
			}
			RewardedAdListener rewardedAdListener = rewardedAd.listener;
			if (rewardedAdListener != null) {
				rewardedAdListener.onLoad(rewardedAd);
			}
		}

		public final void f() {

			RewardedAd rewardedAd = RewardedAd.this;
			y1_2.a_2 sourceConfig = rewardedAd.config;
			// A new config is derived per engine from the slot config's a field, carrying b over
			// as e.
			y1_2 config = new y1_2(sourceConfig.a,"myTarget",4);

			config.e = sourceConfig.b;
			rewardedAd.adEngineConfig = config;
		}

		public final void a(String str) {
			RewardedAd rewardedAd = RewardedAd.this;
			RewardedAdListener rewardedAdListener = rewardedAd.listener;
			if (rewardedAdListener != null) {
				rewardedAdListener.onNoAd(str, rewardedAd);
			}
		}

		public final void b() {
			RewardedAd rewardedAd = RewardedAd.this;
			RewardedAdListener rewardedAdListener = rewardedAd.listener;
			if (rewardedAdListener != null) {
				rewardedAdListener.onDisplay(rewardedAd);
			}
		}

		public final void d() {
			RewardedAd rewardedAd = RewardedAd.this;
			RewardedAdListener rewardedAdListener = rewardedAd.listener;
			if (rewardedAdListener != null) {
				rewardedAdListener.onShow(rewardedAd);
			}
		}

		public final void e() {

		}

		public final void onDismiss() {
			RewardedAd rewardedAd = RewardedAd.this;
			RewardedAdListener rewardedAdListener = rewardedAd.listener;
			if (rewardedAdListener != null) {
				rewardedAdListener.onDismissed(rewardedAd);
			}
		}
	}

	public final class RewardedEventListener implements v1_2.b_2 {
		public RewardedEventListener(Object t) {
		}
	}

	/**
	 * After this, onBidReceived returns early since the listener is gone, and show only logs.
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
		RewardedAdListener rewardedAdListener = this.listener;
		// No listener means no engine is built, so the result is dropped for good.
		if (rewardedAdListener == null) {
			return;
		}
		AppRight appRight = null;
		BaseSlots baseSlots = engineStateCollector != null ? (BaseSlots) engineStateCollector.slots : null;
		if (engineStateCollector != null) {
			appRight = (AppRight) engineStateCollector.appRight;
		}
		if (baseSlots == null) {
			if (appRight != null) {
				ComponentRegistry registry = this.stats;
                y1_2.a_2 sourceConfig = this.config;
				t1_2 engine = new t1_2(appRight, registry, sourceConfig, new RewardedEngineListener(null));
				// Set before h is called; the j2_2 path sets its f field the same way.
				engine.k = new RewardedEventListener(null);
				this.adEngine = engine;
				engine.h(this.context);
				return;
			}

			// With neither slots nor a right, the app gets the error text or, if that is null, "no
			// ad".
			if (str == null) {

				str = "no ad";
			}
			rewardedAdListener.onNoAd(str, this);
			return;
		}
		j2_2 l = j2_2.l(baseSlots, engineStateCollector, this.cacheable, new RewardedEngineListener(null));
		this.adEngine = l;
		// A null engine from j2_2.l is reported as "no ad" and leaves adEngine null, so show only
		// logs.
		if (l != null) {
			l.f = new RewardedEventListener(null);
			this.listener.onShow(this);
		} else {
			this.listener.onNoAd("no ad", this);
		}
	}
}
