/*
 * Retries a postponed Fenvelia banner request when a connectivity broadcast arrives, reading and
 * clearing the owner's waitingForNetwork flag that requestAd sets when it registers this receiver.
 */
package ru.pelraro.android.fenvelia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

final class ConnectivityReceiver extends BroadcastReceiver {
	final Fenvelia fenvelia;
	
	ConnectivityReceiver(Fenvelia owner) {
		super();
		this.fenvelia = owner;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		Log.d("RECEIVER", "" + intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
		
		// sends the postponed request once a network is available
		if (fenvelia.waitingForNetwork && !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)
				&& fenvelia.connectivityManager.getActiveNetworkInfo() != null) {
			// Cleared before sending so later broadcasts don't send a second request; the receiver
			// stays registered until the next requestAd unregisters it.
			fenvelia.waitingForNetwork = false;
			Fenvelia.sendRequest(fenvelia, fenvelia.requestParams);
		}
	}
}
