/*
 * Runs one of three startup jobs against a context, chosen by mode. Mode 0 initializes context
 * helpers, passes the context to u_2.p's members when off the main thread, and initializes the
 * tracker unless TrackerFlags says it already was. Mode 1 saves UnityDetector.flags to
 * preferences, and any other mode calls a0_2.e.
 */
package tracker;

import android.app.Application;
import android.content.Context;

import com.my.target.u_2;
import com.my.tracker.MyTracker;
import com.my.tracker.obfuscated.a0_2;

import java.util.Objects;

import common.ContextInitializer;
import common.Log2;
import app.ads.PrefsCache;
import common.ThreadUtils;
import app.ads.UnityDetector;
import trackerstate.TrackerFlags;

public final class InitTask implements Runnable {

	public final Context context;
	public final int mode;

	public InitTask(Context context, int mode) {
		this.context = context;
		this.mode = mode;
	}

	@Override
	public final void run() {
		switch (this.mode) {
			case 0:
				Context context = this.context;
				ContextInitializer.init(context);
				u_2 fpProvider = u_2.p;
				Objects.requireNonNull(fpProvider);
				// On the main thread the collection is skipped and only a log line is written.
				if (ThreadUtils.isMainThread()) {
					Log2.log("FingerprintDataProvider: You must not call collectData method from main thread");
				} else {
					fpProvider.c.D(context);
					fpProvider.d.E(context);
					fpProvider.f.E(context);
					fpProvider.h.E(context);
				}

				if (!TrackerFlags.myTrackerInitialized) {
					try  {
						// 128 is PackageManager.GET_META_DATA; a null metaData throws here and the
						// catch below logs it.
						String sdkKey = (String)context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData.get("com.my.target.myTrackerSdkKey");
						if (sdkKey != null) {
							MyTracker.initTracker(sdkKey, (Application)context.getApplicationContext());
						} else {
							Log2.log("MyTrackerUtils: myTracker SDK key is not provided");
						}
					} catch (Throwable t) {
						Log2.log("MyTrackerUtils: Unable to initialize myTracker - " + t.getMessage());
					}
					// Set even after a failure or a missing key, so the next mode-0 run does not
					// retry.
					TrackerFlags.myTrackerInitialized = true;
				}
				break;
			case 1:
				context = this.context;
				int flags = UnityDetector.flags;
				// Stored under "sdk_flags", replacing any earlier value.
				PrefsCache.getInstance(context).putInt("sdk_flags", flags);
				break;
			default:
				a0_2.e(this.context);
		}
	}

}
