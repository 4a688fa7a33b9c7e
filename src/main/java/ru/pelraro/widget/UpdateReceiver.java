/*
 * Receives broadcasts and does nothing with them, since onReceive has an empty body.
 */
package ru.pelraro.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UpdateReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
