package ru.pelraro.contentapps.engine.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import java.util.Collections;

import ru.pelraro.mailnews.arch.deprecated.Analytics;

/**
 * Reports a configuration change (registered by MailnewsActivitiesService for
 * ACTION_CONFIGURATION_CHANGED) as one analytics event with the orientation it changed to.
 * Other actions are ignored.
 */
public class MailnewsAnalyticsReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!Intent.ACTION_CONFIGURATION_CHANGED.equals(intent.getAction()))
			return;
		int orientation = context.getResources().getConfiguration().orientation;
		Analytics.logEvent(context, "configuration_changed", Collections.singletonMap("orientation",
				orientation == Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "portrait"));
	}
}
