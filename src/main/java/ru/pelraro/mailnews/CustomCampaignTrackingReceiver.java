/*
 * Handles a campaign referrer broadcast: after calling the TrackerProvider tracker when one
 * exists, it passes the intent to two library campaign receivers. It then opens any deeplink
 * carried in the referrer string and sets a summary of what it saw as the broadcast result.
 */
package ru.pelraro.mailnews;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.google.android.gms.analytics.c_2;
import com.google.android.gms.analytics.e_2;
import com.my.tracker.campaign.CampaignReceiver;

import java.net.URLDecoder;

import ru.pelraro.mailnews.arch.helpers.DeepLinkHandler;
import ru.pelraro.util.TrackerProvider;

public class CustomCampaignTrackingReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
        e_2 googleAnalytics = TrackerProvider.getInstance().getTracker(context);
        if (googleAnalytics != null) {
            googleAnalytics.a(
                    new c_2().a()
            );
        }
	    final CampaignReceiver myTrackerReceiver = new CampaignReceiver();
        myTrackerReceiver.onReceive(context, intent);
        final CampaignTrackingReceiver gmsTrackingReceiver = new CampaignTrackingReceiver();
        gmsTrackingReceiver.onReceive(context, intent);
        String toPaint = "Is ok:" + intent.getAction();
        String referer = intent.getStringExtra("referrer");
        if(!TextUtils.isEmpty(referer)){
        	toPaint += " Referer is:" + referer;
        	try{
	        	final String deeplinkParamName = "deeplink";
				// The referrer is a bare query string, so a placeholder host and ? are prepended
				// only to let Uri parse its parameters.
				Uri originalUtm = Uri.parse("http://news.example?" + referer);
				String deeplink = originalUtm.getQueryParameter(deeplinkParamName);
				if(!TextUtils.isEmpty(deeplink)){
					// getQueryParameter has already decoded once; this second decode unwraps a
					// deeplink encoded twice and also turns any + into a space.
					deeplink = URLDecoder.decode(deeplink, "UTF-8");
					toPaint += " Utm_content is:" + deeplink;
					Uri.parse(deeplink);
					new DeepLinkHandler(context.getApplicationContext()).handle(deeplink);
				}
        	}catch(Throwable th){
				th.printStackTrace();
        	}
        }
        setResult(100, toPaint, null);
	}
}
