package ru.pelraro.fenvelia;

import android.os.Handler;
import android.os.Looper;

import ru.pelraro.ads.appwall.AppwallService;
import ru.pelraro.ads.mediation.utils.PreferencesTools;

/**
 * Service that loads the AppWall at most once an hour, and only while ads are allowed.
 */
public class MailNewsFenveliaService extends AppwallService {

    /**
     * Last successful load time in epoch millis, shared by all instances; 0 lets the first check
     * pass.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static long lastLoadTime = 0;

    @Override
    public boolean isLoadAllowed() {
        long lastTime = lastLoadTime;
        long diff = System.currentTimeMillis() - lastTime;
        // Loads only when ads are allowed and more than 3,600,000 ms (one hour) have passed since
        // the last recorded load.
        return (PreferencesTools.areAdsAllowed(this)) && (diff > 3_600_000L);
    }

    @Override
    protected void loadAppwall() {
        super.loadAppwall();
        // Stamped after the base call, so the hour is counted from this attempt.
        lastLoadTime = System.currentTimeMillis();
    }

    @Override
    protected boolean isAppwallEnabled() {
        // This service always asks AppwallAdsWrapper to load with the AppWall disabled.
        return false;
    }

}
