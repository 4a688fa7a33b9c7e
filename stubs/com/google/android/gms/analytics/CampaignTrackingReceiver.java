// Stand-in for com.google.android.gms.analytics.CampaignTrackingReceiver: the Google Analytics service is
// not rebuilt here, so the install referrer it would report is dropped.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CampaignTrackingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
