/*
 * Loads AppWall ads from a tracker campaign service. startLoad sends a load intent, onHandleIntent
 * sends it to loadAppwall, and the shared AppwallAdsWrapper singleton does the loading. Subclasses
 * decide whether a load may run and which enabled flag the wrapper gets.
 */
package ru.pelraro.ads.appwall;

import android.content.Context;
import android.content.Intent;

import com.my.tracker.campaign.CampaignService;

/**
 * Simple service to load AppWall.
 */
public abstract class AppwallService extends CampaignService {

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // Only the load action is handled here; every other non-null intent goes to the
        // CampaignService handling.
        if (ACTION_LOAD.equals(intent.getAction())) {
            loadAppwall();
            return;
        }
        super.onHandleIntent(intent);
    }

    /**
     * Start load of AppWall data
     */
    public static final void startLoad(Context context) {
        Intent intent = new Intent();
        intent.setAction(ACTION_LOAD);
        // Limiting the intent to this app's package means it can only resolve to a service
        // declared in this app.
        intent.setPackage(context.getPackageName());
        context.startService(intent);
    }

    private static final String ACTION_LOAD = "ru.pelraro.ads.appwall.LOAD";

    /**
     * External way to register Native Ad in the application
     */
    public static final void registerAd(final Context context, final com.my.target.nativeads.a.a_2 ad) {
        // A null ad is dropped without any error.
        if (ad != null) {
            AppwallAdsWrapper.getInstance().addAd(ad);
        }
    }

    protected void loadAppwall() {
        if (isLoadAllowed()) {
            AppwallAdsWrapper.getInstance().loadIfNeeded(isAppwallEnabled());
        }
    }

    /**
     * Check whether app should discover new ads now.
     */
    public abstract boolean isLoadAllowed();

    protected abstract boolean isAppwallEnabled();

}
