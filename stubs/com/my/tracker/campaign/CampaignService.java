package com.my.tracker.campaign;

import android.app.IntentService;
import android.content.Intent;

/**
 * Stand-in for myTracker's campaign (install referrer) service: the tracker is not to be had here,
 * so intents the app does not handle itself are dropped.
 */
public class CampaignService extends IntentService {

    public CampaignService() {
        super("CampaignService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }

    /** Reports a referrer and then runs the service's follow-up; the referrer is dropped here. */
    public static void a(CampaignService service, String referrer, Runnable then) {
    }
}
