package ru.pelraro.mailnews.arch.deprecated;

import android.util.Log;

import ru.pelraro.ads.mediation.AdMediationEventListener;
import ru.pelraro.ads.mediation.NativeAdWrapper;

/**
 * The ad mediation listener the Application registers: each event goes to the Android log, only
 * when the app's log switch (R.bool.log_enabled) is on.
 */
public class LogAdListener extends AdMediationEventListener {

    private static final String TAG = "AdMediation";

    private final boolean enabled;

    public LogAdListener(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    protected void onAdMediationEvent(int eventType, NativeAdWrapper status) {
        if (enabled) {
            Log.d(TAG, "event " + eventType + (status == null ? "" : ": " + status));
        }
    }
}
