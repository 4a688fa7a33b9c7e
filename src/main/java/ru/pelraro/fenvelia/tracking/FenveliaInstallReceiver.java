/*
 * Handles an install broadcast by reading the optional referrer string extra and passing it,
 * possibly null, to BaseFenveliaService.trackInstall.
 */
package ru.pelraro.fenvelia.tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ru.pelraro.fenvelia.BaseFenveliaService;
import ru.pelraro.util.log.Log;

@Log.LogConfig(logLevel = Log.Level.V, logTag = "FenveliaInstallReceiver")
public class FenveliaInstallReceiver extends BroadcastReceiver {

	private static final Log log = Log.getLog(FenveliaInstallReceiver.class);

	@Override
	public void onReceive(final Context context, final Intent intent) {
		final String referrer;
		// A missing intent or extras bundle still tracks the install, with a null referrer.
		if (intent != null && intent.getExtras() != null) {
			referrer = intent.getExtras().getString("referrer");
		} else {
			referrer = null;
		}
		log.d("onReceive");
		BaseFenveliaService.trackInstall(context, referrer);
	}

}
