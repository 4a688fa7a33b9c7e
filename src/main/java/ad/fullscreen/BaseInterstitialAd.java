/*
 * Base for the fullscreen ad slots. load or loadWithBid builds a c_2 loader with the slot's stats
 * and config, hooks an AdCallbackAdapter to it and starts it. The adapter's c then hands the
 * loader's result to the subclass's onBidReceived, which sets adEngine for show and destroy to
 * use.
 */
package ad.fullscreen;

import android.content.Context;

import app.ads.ComponentRegistry;
import app.ads.EngineStateCollector;
import app.ads.Log2;

import com.my.target.c0_2;
import com.my.target.c_2;
import com.my.target.v1_2;
import com.my.target.y1_2;

import tracker.TrackerSlot;

public abstract class BaseInterstitialAd extends TrackerSlot {

	public final Context context;
	public y1_2 adEngineConfig;
	public v1_2 adEngine;
	// Use it for rewarded and int
	public boolean cacheable = true;

	public BaseInterstitialAd(int id, String str, Context context) {
		super(id, str);
		this.context = context;
	}

	public abstract void onBidReceived(EngineStateCollector engineStateCollector, String str);

	public abstract void destroy();

	public final void loadWithBid(EngineStateCollector engineStateCollector) {
		y1_2 config = this.config.a();
		ComponentRegistry registry = this.stats;
        y1_2.a_2 sourceConfig = this.config;
		c0_2 loader = new c_2(registry, sourceConfig, engineStateCollector);
		loader.d = new AdCallbackAdapter(this, 1);
		loader.a(config,context);
	}

	public final void load() {
		// Only the first load goes on, because the inherited flag is set once and later calls just
		// log; loadWithBid neither checks nor sets it.
		if (!this.initialized.compareAndSet(false, true)) {
			Log2.warn("BaseInterstitialAd: Interstitial/Rewarded doesn't support multiple load");
			return;
		}
		y1_2 config = this.config.a();

		ComponentRegistry registry = this.stats;
        y1_2.a_2 sourceConfig = this.config;
		c0_2 loader = new c_2(registry, sourceConfig,  null);
		loader.d = new AdCallbackAdapter(this, 0);
		loader.a(config,context);
	}

	public void show() {
		v1_2 engine = this.adEngine;
		// A show before any engine is set, or after destroy, only logs.
		if (engine == null) {
			Log2.info("Base interstitial ad show - no ad");
		} else {
			engine.b(this.context);
		}
	}

}
