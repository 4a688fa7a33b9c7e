package ru.pelraro.tools;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * The advertising id for request parameters: null when the user limited ad tracking or Play
 * services can't tell. Blocks, so it is called off the main thread (from network commands).
 */
public final class AdvertisingIdHelper {

    private AdvertisingIdHelper() {
    }

    public static String getAdvertisingId(Context context) {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            return info == null || info.isLimitAdTrackingEnabled() ? null : info.getId();
        } catch (Exception e) {
            return null;
        }
    }
}
