/*
 * Forwards two ad loading broadcasts to Analytics: a load response with its status, mediation and
 * count extras, each read as a string that may be null, and a load request with no extras. Any
 * other action is ignored.
 */
package ru.pelraro.contentapps.engine.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ru.pelraro.mailnews.arch.deprecated.Analytics;

public class AdStatisticsReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("ru.pelraro.ads.actions.LOAD_RECIEVE_RESPONCE".equals(action)) {
			Analytics.sendAdLoadResponse(
					context,
					intent.getStringExtra("status"),
					intent.getStringExtra("mediation"),
					intent.getStringExtra("count"));
		}else if ("ru.pelraro.ads.actions.LOAD_SEND_REQUEST".equals(action)) {
			Analytics.sendAdLoadRequest(context);
		}
	}

}
