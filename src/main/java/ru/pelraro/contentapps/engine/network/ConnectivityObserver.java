/*
 * Relays every broadcast it receives as an in-process local broadcast with a fixed
 * connectivity-change action, passing along none of the incoming intent's extras.
 */
package ru.pelraro.contentapps.engine.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class ConnectivityObserver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("ru.pelraro.mailnews.arch.network.CHANGE_CONNECTIVITY"));
	}
}
